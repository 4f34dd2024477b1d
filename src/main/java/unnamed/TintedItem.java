/*
 * Named element holding a color created once at construction and a background slot reference,
 * which stays null until setBackground is called.
 */
package unnamed;

public class TintedItem extends NamedElement {
    public final RgbaColor color;
    public SlotReference background;

    public TintedItem(String name) {
        super(name);
        color = new RgbaColor(0.2275f, 0.2275f, 0.8078f, 1.0f);
    }

    public RgbaColor getColor() {
        return color;
    }

    public SlotReference getBackground() {
        return background;
    }

    public void setBackground(SlotReference bg) {
        background = bg;
    }
}

/*
 * Adds a public label that is appended to BaseItem's string form.
 */
package unnamed;

public class LabeledItem extends BaseItem implements LabelProvider {
    public String label;

    @Override
    public String toString() {
        // A null label is printed as the text "null".
        return super.toString() + "=" + label;
    }

}

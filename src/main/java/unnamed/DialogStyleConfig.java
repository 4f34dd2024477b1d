package unnamed;

/**
 * Extra styling of a CommonDialog: the hint line under the content. No hint text (the default)
 * hides the line.
 */
public final class DialogStyleConfig {
    public CharSequence hintText;
    public int hintColor = 0xFF999999;

    public CharSequence getHintText() {
        return hintText;
    }

    public void setHintText(CharSequence hintText) {
        this.hintText = hintText;
    }

    public int getHintColor() {
        return hintColor;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }
}

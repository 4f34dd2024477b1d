/*
 * A text with an index that stays -1 until the public field is set.
 */
package unnamed;

public final class TextLabel {
    public int index = -1;
    public CharSequence text;

    public final CharSequence getText() {
        return this.text;
    }

    public final int getIndex() {
        return this.index;
    }
}

/*
 * Attribute IDs for an expandable text view, with INDEX constants giving each one's position, e.g.
 * INDEX_THIRD (2) selects expandableTextViewText.
 */
package unnamed;

public final class StyleableIds {

    public static final int INDEX_FIRST = 0x0;
    public static final int INDEX_SECOND = 0x1;
    public static final int INDEX_THIRD = 0x2;

    public static final int[] attrIds = new int[] {
            R.attr.expandableTextViewReplaceSpanLayoutId,
            R.attr.expandableTextViewReplaceSpanText,
            R.attr.expandableTextViewText
    };

}

/*
 * Holds three fixed layout resource IDs as integer constants.
 */
package unnamed;

public final class ItemLayoutIds {
    public static final int ITEM_LAYOUT_1 = 2131558954;
    public static final int ITEM_LAYOUT_2 = 2131558955;
    public static final int ITEM_LAYOUT_3 = 2131558956;
}

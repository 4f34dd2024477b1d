/*
 * Holds a single layout resource ID as a compile-time integer constant.
 */
package unnamed;

public final class LayoutIds3
{
    public static final int LAYOUT_ID = 2130968577;
}

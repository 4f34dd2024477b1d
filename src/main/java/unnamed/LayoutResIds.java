/*
 * Holds one layout resource ID as a constant set in a static initializer.
 */
package unnamed;

public final class LayoutResIds {
    public static final int layoutId;

    static {
        layoutId = 2130968918;
    }
}

/*
 * Holds one theme resource id, assigned once in a static initializer.
 */
package unnamed;

public final class ThemeIds2 {
    public static final int themeResId;

    static {
        themeResId = 2130969290;
    }
}

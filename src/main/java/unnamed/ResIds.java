/*
 * Holds one integer resource id constant, assigned in a static initializer.
 */
package unnamed;

public final class ResIds {
    public static final int resId;

    static {
        resId = 2131362615;
    }
}

/*
 * Holds one int constant, stringResId, assigned when the class initializes.
 */
package unnamed;

public final class StringResIds {
    public static final int stringResId;

    static {
        stringResId = 2131951817;
    }
}

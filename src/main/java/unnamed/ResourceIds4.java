/*
 * Holds three drawable resource id constants as ints, assigned once in the static initializer.
 */
package unnamed;

public final class ResourceIds4 {
    public static final int drawableA;
    public static final int drawableB;
    public static final int drawableC;

    static {
        drawableA = 2131427331;
        drawableB = 2131427332;
        drawableC = 2131427346;
    }
}

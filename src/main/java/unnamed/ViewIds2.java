/*
 * Holds four fixed integer resource ids as compile-time constants for use elsewhere.
 */
package unnamed;

public final class ViewIds2 {

    public static final int resourceIdFirst = 2131361854;
    public static final int resourceIdSecond = 2131362688;
    public static final int resourceIdThird = 2131362689;
    public static final int resourceIdFourth = 2131362690;
}

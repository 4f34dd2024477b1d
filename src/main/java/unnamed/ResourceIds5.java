/*
 * Holds one compile-time int resource identifier, RES_ID.
 */
package unnamed;

public final class ResourceIds5 {
    public static final int RES_ID = 2131364643;
}

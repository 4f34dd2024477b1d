/*
 * Declares five constants, ALL, NONE, DATA, RESOURCE and AUTOMATIC, which carry no state.
 */
package unnamed;

public enum DiskCacheStrategy {
    ALL,
    NONE,
    DATA,
    RESOURCE,
    AUTOMATIC

}

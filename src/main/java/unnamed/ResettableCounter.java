/*
 * Two-method contract: reset takes and returns nothing, and getCount returns an int.
 */
package unnamed;

public interface ResettableCounter {
    void reset();

    int getCount();
}

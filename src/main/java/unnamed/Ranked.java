/*
 * Comparable type that also exposes an integer rank and size.
 */
package unnamed;

public interface Ranked extends Comparable {
    int getRank();

    int getSize();
}

/*
 * Extends Insets with the four content-area edges as ints.
 */
package unnamed;

public interface ContentInsets extends Insets {
    int getContentLeft();
    int getContentTop();

    int getContentRight();
    int getContentBottom();
}

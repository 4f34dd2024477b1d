/*
 * Extends Describable with a getLabel accessor that returns a String.
 */
package unnamed;

public interface TitledItem<T> extends Describable {
    String getLabel();
}

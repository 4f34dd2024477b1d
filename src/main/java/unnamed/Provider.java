/*
 * Generic supplier: get takes no arguments and returns a value of type T.
 */
package unnamed;

public interface Provider<T> {
    T get();
}

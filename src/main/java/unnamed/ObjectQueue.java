/*
 * Queue contract: offer adds an item and reports success, and take removes the next item and may
 * throw.
 */
package unnamed;

public interface ObjectQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T take() throws Exception;
}

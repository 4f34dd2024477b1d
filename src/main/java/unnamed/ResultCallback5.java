/*
 * Callback contract that hands a value of type T to handle together with a ResultHandler.
 */
package unnamed;

public interface ResultCallback5<T> {
    void handle(T t, ResultHandler resultHandler);
}

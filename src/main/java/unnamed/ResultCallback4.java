/*
 * Two callbacks for a PriorityEvent result; onError also receives a RequestError.
 */
package unnamed;

public interface ResultCallback4<T> {
    void onResponse(PriorityEvent<T> result);

    void onError(PriorityEvent<T> result, RequestError error);
}

/*
 * Receives the outcome of an ou3 call: either a Throwable or a dv3 response.
 */
package unnamed;

public interface CallCallback<T> {
    void onFailure(ou3<T> call, Throwable t);

    void onResponse(ou3<T> call, dv3<T> response);
}

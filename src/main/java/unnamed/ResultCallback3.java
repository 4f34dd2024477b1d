/*
 * Callback for a single-result reactive operation: it receives the Disposable, a result or an
 * error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResultCallback3<T> {

    void onSubscribe(Disposable disposable);

    void onSuccess(T result);

    void onError(Throwable throwable);
}

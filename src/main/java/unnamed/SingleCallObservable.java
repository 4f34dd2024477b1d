/*
 * Observable that runs a cloned ApiCall synchronously on subscription, emits its Response2, then
 * completes. Each subscriber gets its own clone, so the source call stays unexecuted and the
 * observable can be subscribed again. Disposing cancels the clone and stops any further signals.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.exceptions.CompositeException;

public final class SingleCallObservable<T> extends Observable<Response2<T>> {
    public final ApiCall<T> source;

    public SingleCallObservable(ApiCall<T> originalCall) {
        this.source = originalCall;
    }

    @Override
    public void subscribeObserver(Observer<? super Response2<T>> observer) {
        ApiCall<T> call = this.source.clone();
        SingleCallDisposable disposable = new SingleCallDisposable(call);
        observer.onSubscribe(disposable);

        // The observer may dispose inside onSubscribe; in that case the call never runs.
        if (disposable.isDisposed()) {
            return;
        }

        boolean terminated = false;
        try {
            Response2<T> response = call.execute();

            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }

            if (!disposable.isDisposed()) {
                // Set before onComplete, so an exception thrown by onComplete goes to ErrorHooks
                // instead of to onError after completion.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            ExceptionHelper.throwIfFatal(t);

            if (terminated) {
                ErrorHooks.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    ExceptionHelper.throwIfFatal(inner);
                    // If onError itself throws, both errors go to ErrorHooks together.
                    ErrorHooks.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class SingleCallDisposable implements DisposableHandle {
        public final ApiCall<?> source;
        /**
         * Volatile, so a dispose from another thread is seen by the thread running the call.
         */
        public volatile boolean disposed;

        public SingleCallDisposable(ApiCall<?> originalCall) {
            this.source = originalCall;
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.source.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}

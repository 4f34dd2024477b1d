/*
 * Turns an observable of responses into one of Notification items, so each response and a terminal
 * error both reach the observer through onNext. An upstream error becomes one onNext followed by
 * onComplete, so downstream sees only normal completion; onSubscribe and onComplete pass straight
 * through.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.exceptions.CompositeException;

public final class MaterializeObservable<T> extends Observable<Notification<T>> {
    public final Observable<Response<T>> upstream;

    public MaterializeObservable(Observable<Response<T>> upstream2) {
        this.upstream = upstream2;
    }

    @Override
    public void subscribeActual(Observer<? super Notification<T>> observer) {
        this.upstream.subscribe(new MaterializeObserver<>(observer));
    }

    public static class MaterializeObserver<R> implements Observer<Response<R>> {
        public final Observer<? super Notification<R>> downstream;

        public MaterializeObserver(Observer<? super Notification<R>> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> response) {
            this.downstream.onNext(Notification.fromResponse(response));
        }

        @Override
        public void onError(Throwable th) {
            try {
                // If delivering the error item throws, the downstream gets that failure through
                // onError instead, and onComplete is skipped.
                this.downstream.onNext(Notification.fromError(th));
            } catch (Throwable th2) {
                try {
                    this.downstream.onError(th2);
                } catch (Throwable th3) {
                    // If onError throws as well, fatal errors are rethrown and the rest, combined
                    // with the first failure, go to RxPlugins.onError, since the stream cannot be
                    // signalled any more.
                    FatalErrors.throwIfFatal(th3);
                    RxPlugins.onError(new CompositeException(th2, th3));
                }
                return;
            }
            this.downstream.onComplete();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}

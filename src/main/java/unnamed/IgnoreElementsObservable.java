/*
 * Passes on only the terminal events of a source. Each subscriber is wrapped so that onNext values
 * are discarded, while onError, onComplete and disposal flow through.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class IgnoreElementsObservable<T> extends UpstreamObservable<T, T> {

    public IgnoreElementsObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(final Observer<? super T> t) {
        ObserverWrapper<T> observer = new ObserverWrapper<T>(t);

        source.subscribe(observer);

    }

    public static final class ObserverWrapper<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;

        public Disposable upstream;

        public ObserverWrapper(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stores the upstream handle before handing itself to downstream, so a dispose from
            // downstream reaches the source; dispose and isDisposed depend on this having run.
            this.upstream = d;
            downstream.onSubscribe(this);
        }

        // elements are dropped, only terminal events are forwarded
        @Override
        public void onNext(T t) {

        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}

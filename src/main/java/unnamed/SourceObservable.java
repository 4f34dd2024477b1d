/*
 * Observable that hands each subscriber straight to a wrapped source, so callers see only the
 * wrapper type. Every subscription subscribes to the source anew.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class SourceObservable<T> extends Observable<T> {

    public final Observable<T> source;

    public SourceObservable(Observable<T> mSource) {
        this.source = mSource;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(observer);
    }
}

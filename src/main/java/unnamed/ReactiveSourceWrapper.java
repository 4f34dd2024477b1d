/*
 * Adapts an ObservableSource2 to an RxJava Observable: each toObservable call wraps the source in
 * a new SourceObservable and passes it through RxHooks.wrap.
 */
package unnamed;

import io.reactivex.Observable;

public final class ReactiveSourceWrapper<T> extends BaseObservable2 implements ObservableConverter2<T> {

	public final ObservableSource2<T> source;

	public ReactiveSourceWrapper(ObservableSource2<T> source) {
		this.source = source;
	}

	@Override
	public Observable<T> toObservable() {
		return RxHooks.wrap(new SourceObservable<>(source));
	}
}

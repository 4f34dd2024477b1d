package unnamed;

/**
 * Passes each subscription straight to the wrapped source and adds no behaviour of its own.
 */
public final class SourceObservable<T> extends BaseObservable<T> {

    public final BaseObservable<T> source;

    public SourceObservable(BaseObservable<T> mSource) {
        this.source = mSource;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        this.source.subscribe(observer);
    }
}

package unnamed;

/**
 * Observer with empty defaults, so subclasses override only the callbacks they need.
 */
public abstract class SimpleObserver<T> implements Observer2<T> {

    @Override
    public void onSubscribe(StreamHandle d) {
        Intrinsics.e(d, "d");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.e(e, "e");
    }
}

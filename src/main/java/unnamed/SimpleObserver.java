/*
 * Base Observer whose onSubscribe, onComplete and onError do nothing beyond null-checking their
 * arguments, so subclasses only need onNext.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import kotlin.jvm.internal.Intrinsics;

public abstract class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}

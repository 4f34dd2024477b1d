package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralrelio.zztcp.ZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer bound to a screen's lifecycle: the subscription is disposed when the owner is
 * destroyed, so no result reaches a dead screen. Each value goes to onNext, which hands it to
 * onSuccess; subclasses override the one they need.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    public Disposable disposable;

    public BaseObserver(Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            });
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        ZLog.logE("BaseObserver", String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }
}

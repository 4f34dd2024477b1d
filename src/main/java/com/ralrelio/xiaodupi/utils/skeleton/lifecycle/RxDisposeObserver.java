/*
 * Disposes a held RxJava subscription when the observed lifecycle reaches ON_DESTROY. The owner
 * must add this observer to a Lifecycle and call setDisposable before destruction, or onDestroy
 * does nothing.
 */
package com.ralrelio.xiaodupi.utils.skeleton.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class RxDisposeObserver implements LifecycleObserver {
    public Disposable disposable;

    public final void setDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposable = disposable;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            Intrinsics.checkNotNull(disposable);
            // Skipping an already disposed subscription keeps dispose from being called a second
            // time.
            if (!disposable.isDisposed()) {
                Disposable disposable2 = this.disposable;
                if (disposable2 != null) {
                    disposable2.dispose();
                }
            }
        }
    }
}

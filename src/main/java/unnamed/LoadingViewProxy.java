package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The LoadingView that LoadingActivityTracker hands out at once, while the real one may still be
 * made on the main thread. A show or dismiss asked for before then is kept and applied by
 * applyPending().
 */
public final class LoadingViewProxy implements LoadingView {
    public LoadingView delegate;
    /** The last of show (true) or dismiss (false) asked for before the delegate came; null for none. */
    public Boolean pendingShow;

    public LoadingViewProxy(LoadingView delegate) {
        this.delegate = delegate;
    }

    /** Bit 1 of mask leaves the delegate out. */
    public LoadingViewProxy(LoadingView delegate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : delegate);
    }

    public void setDelegate(LoadingView delegate) {
        this.delegate = delegate;
    }

    public void applyPending() {
        if (delegate == null || pendingShow == null) {
            return;
        }
        if (pendingShow) {
            delegate.show();
        } else {
            delegate.dismiss();
        }
        pendingShow = null;
    }

    @Override
    public void show() {
        if (delegate == null) {
            pendingShow = Boolean.TRUE;
        } else {
            delegate.show();
        }
    }

    @Override
    public void dismiss() {
        if (delegate == null) {
            pendingShow = Boolean.FALSE;
        } else {
            delegate.dismiss();
        }
    }

    @Override
    public void onActivityDestroy() {
        if (delegate != null) {
            delegate.onActivityDestroy();
        }
    }
}

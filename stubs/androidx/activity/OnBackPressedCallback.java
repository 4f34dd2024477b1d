// Stand-in for androidx.activity.OnBackPressedCallback (activity): a back-press handler that can be enabled/disabled.
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OnBackPressedCallback {
    private boolean mEnabled;
    final CopyOnWriteArrayList<Runnable> mCancellables = new CopyOnWriteArrayList<>();

    public OnBackPressedCallback(boolean enabled) {
        mEnabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public final boolean isEnabled() {
        return mEnabled;
    }

    public final void remove() {
        for (Runnable cancellable : mCancellables) {
            cancellable.run();
        }
        mCancellables.clear();
    }

    public abstract void handleOnBackPressed();
}

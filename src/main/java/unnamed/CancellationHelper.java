/*
 * Holds a one-shot cancellation flag guarded by this object's monitor. cancel2 sets the flag under
 * the lock, then calls the registered listener and the held CancellationSignal outside it. While
 * those calls run, cancelInProgress makes setOnCancelListener wait. A listener registered after
 * cancellation runs at once on the registering thread.
 */
package unnamed;

import android.os.Build;
import android.os.CancellationSignal;

public final class CancellationHelper {
    /**
     * True only from when cancel2 claims the cancel until its finally block clears it.
     */
    public boolean cancelInProgress;
    /**
     * Held as Object and cast to CancellationSignal only on API 16 and later.
     */
    public Object cancelSignal;
    public boolean canceled;
    public OnCancelListener cancelListener;

    public boolean isCanceled() {
        synchronized (this) {
            return canceled;
        }
    }

    public void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Keeps a new listener from being swapped in while cancel2 is still calling the old
            // one.
            waitForCancelFinished();

            if (this.cancelListener == listener) {
                return;
            }
            this.cancelListener = listener;

            if (!canceled || listener == null) {
                return;
            }
        }
        // Runs after the synchronized block, so the callback does not hold this object's monitor.
        listener.onCancel();
    }

    // Blocks while a running cancel is still notifying its listener and signal.
    public final void waitForCancelFinished() {
        // Needs the caller to hold this monitor, as wait() requires; an interrupt is swallowed and
        // the wait resumes.
        while (cancelInProgress) {
            try {
                wait();
            } catch (InterruptedException ex) {
            }
        }
    }

    public void cancel2() {
        OnCancelListener listener;
        Object remoteCancellationSignal;
        synchronized (this) {
            // Only the first call goes on, so the listener and signal are notified at most once.
            if (canceled) {
                return;
            }
            canceled = true;
            cancelInProgress = true;
            listener = cancelListener;
            remoteCancellationSignal = cancelSignal;
        }
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (remoteCancellationSignal != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ((CancellationSignal)remoteCancellationSignal).cancel();
            }
        } finally {
            // Runs even if the listener or signal throws, so threads waiting in
            // setOnCancelListener are released.
            synchronized (this) {
                cancelInProgress = false;
                notifyAll();
            }
        }
    }

    public interface OnCancelListener {

        void onCancel();
    }
}

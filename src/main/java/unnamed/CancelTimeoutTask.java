package unnamed;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Future;

/**
 * Cancels the task if not already completed.
 */
public final class CancelTimeoutTask implements Runnable {

    /** Handle for task. */
    public final Future future;

    /** The custom callback executed in addition to the task being canceled. */
    public final Runnable onTimeout;

    public CancelTimeoutTask(Future future, Runnable onTimeout) {
        this.future = future;
        this.onTimeout = onTimeout;
    }

    @Override
    public final void run() {
        Future future = this.future;
        Runnable onTimeout = this.onTimeout;
        if (!future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            zzb.zzo("BillingClient", "Async task is taking too long, cancel it!");
            if (onTimeout != null) {
                onTimeout.run();
            }
        }
    }
}

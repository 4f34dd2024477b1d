/*
 * Cancels a coroutine scope by finding the Job in its context and cancelling it with the given
 * cause, or throws IllegalStateException when the context holds no Job.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineScopesKt {
    public static final void cancelScope(CoroutineScopeHolder $this$cancelScope, CancellationException cause) {
        Job job = $this$cancelScope.getCoroutineContext().get(Job.KEY);
        if (job != null) {
            job.cancel(cause);
            return;
        }
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + $this$cancelScope).toString());
    }

    public static void cancelScope$default(CoroutineScopeHolder cancelScope, CancellationException cause, int mask, Object marker) {
        // Bit 0 of mask set means the caller omitted cause, so null is passed instead.
        if ((mask & 1) != 0) {
            cause = null;
        }
        cancelScope(cancelScope, cause);
    }
}

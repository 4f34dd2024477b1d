/*
 * Checks a coroutine context and throws the Job's cancellation exception once the Job is not
 * active. A context with no Job passes.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class JobUtilsKt {
    
    public static final void ensureActive(CoroutineContext _this) {
        Job job = _this.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }
}

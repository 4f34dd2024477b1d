/*
 * Throws what the job's f returns when the context's job exists but is inactive; with no job, it
 * returns.
 */
package unnamed;

public final class JobChecks {
    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(Job.e0);
        if (job != null && !job.isActive()) {
            throw job.f();
        }
    }
}

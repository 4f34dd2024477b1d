/*
 * Job-bound chained node whose handleException returns false for every throwable.
 */
package unnamed;

public final class SilentExceptionHandler extends ChainedNode {

    public SilentExceptionHandler(Job job) {
        super(job);
    }

    @Override
    public boolean handleException(Throwable th) {
        return false;
    }
}

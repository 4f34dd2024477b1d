/*
 * Supplier whose get runs the scheduler's execute for the stored index and always returns null.
 */
package unnamed;

public final class IndexedCallable implements ValueSupplier {
    public final TaskScheduler target;
    public final int index;

    public IndexedCallable(TaskScheduler taskScheduler, int i) {
        this.target = taskScheduler;
        this.index = i;
    }

    @Override
    public final Object get() {
        this.target.execute(this.index);
        return null;
    }
}

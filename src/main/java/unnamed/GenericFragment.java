/*
 * LockFreeQueue specialised to ScheduledTask elements, built with false passed to its constructor.
 */
package unnamed;

public final class GenericFragment extends LockFreeQueue<ScheduledTask> {
    public GenericFragment() {
        super(false);
    }
}

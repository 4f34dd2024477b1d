/*
 * Runnable that pairs a task with a priority (Priority.DEFAULT when null); run only delegates.
 * enqueueTime is never set here.
 */
package unnamed;

import org.xutils.common.task.Priority;

public class PriorityRunnable2 implements Runnable {
    public final Priority priority;
    public final Runnable task;
    public long enqueueTime;

    public PriorityRunnable2(Priority priority, Runnable runnable) {
        this.priority = priority == null ? Priority.DEFAULT : priority;
        this.task = runnable;
    }

    @Override
    public final void run() {
        task.run();
    }
}

package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/*
 * A named task that belongs to at most one queue.
 */
public abstract class QueueTask {

    public final String name;
    public final boolean daemon;

    /*
     * The time at which this task is scheduled; -1 until set.
     */
    public long scheduledTime;

    public TaskQueue owningQueue;

    public QueueTask(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
        // -1 marks a task that has not been scheduled yet.
        this.scheduledTime = -1L;
    }

    // Uses true for daemon when bit 2 of mask is set.
    public QueueTask(String name, boolean daemon, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? true : daemon);
    }

    public abstract long computeNextTime();

    /**
     * Returns the name of this task.
     */
    public String toString() {
        return name;
    }

    public final boolean isDaemon() {
        return daemon;
    }

    public final String getName() {
        return name;
    }

    public final long getScheduledTime() {
        return scheduledTime;
    }

    public final TaskQueue getOwningQueue() {
        return owningQueue;
    }

    public final void setOwningQueue(TaskQueue taskQueue) {
        // Re-setting the same queue does nothing. Any other value, including null, throws once a
        // queue is set, so ownership cannot be cleared or moved here.
        if (owningQueue == taskQueue)
            return;
        if (owningQueue != null)
            throw new IllegalStateException(String.valueOf("task is in multiple queues"));
        // This is reached only when no queue was set before.
        owningQueue = taskQueue;
    }

    public final void setScheduledTime(long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }
}

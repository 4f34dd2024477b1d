/*
 * Base for a named task that does its work in execute(). It carries an enabled flag, a time value
 * that starts at -1, and the queue it belongs to. A task can join only one queue: setQueue accepts
 * the first queue and later repeats of it, and rejects any other.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Task3 {

    public final boolean enabled;
    public final String name;
    public long time;
    public jr3 queue;

    public Task3(String name, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.enabled = enabled;
        this.time = -1L;
    }

    // Bit 2 of mask selects the default value (true) for enabled
    public Task3(String name, boolean enabled, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? true : enabled);
    }

    public final void setQueue(jr3 queue) {
        Intrinsics.checkParameterIsNotNull(queue, "queue");
        jr3 current = this.queue;
        // Setting the same queue again is a no-op, while setting a different queue once one is set
        // throws IllegalStateException.
        if (current == queue) {
            return;
        }
        if (current == null) {
            this.queue = queue;
        } else {
            throw new IllegalStateException("task is in multiple queues".toString());
        }
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getName() {
        return this.name;
    }

    public final jr3 getQueue() {
        return this.queue;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public abstract long execute();
}

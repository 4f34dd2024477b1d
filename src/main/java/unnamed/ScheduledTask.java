/*
 * A Runnable base carrying a time and a ResettableCounter; the no-argument constructor defaults to
 * 0 and ZeroCounter.INSTANCE.
 */
package unnamed;

public  abstract class ScheduledTask implements Runnable {

    public long time;
    public ResettableCounter scheduler;

    public ScheduledTask(long time, ResettableCounter scheduler) {
        this.time = time;
        this.scheduler = scheduler;
    }

    public ScheduledTask() {
        this(0, ZeroCounter.INSTANCE);
    }
}

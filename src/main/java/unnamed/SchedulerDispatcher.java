/*
 * Runs coroutine runnables on a CoroutineScheduler built from the pool sizes, idle keep-alive and
 * name stored at construction. If the scheduler throws RejectedExecutionException, the work moves
 * to DefaultExecutor instead. dispatch, dispatchYield and dispatchTask all read the scheduler
 * field, so reassigning it redirects later work.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.concurrent.RejectedExecutionException;

public class SchedulerDispatcher extends CoroutineDispatcher {
    public final int corePoolSize;
    public final long idleKeepAlive;
    public final int maxPoolSize;
    public CoroutineScheduler scheduler;
    public final String schedulerName;

    /**
     * The fields must be set before createScheduler runs because it reads all four. Called
     * earlier, it would see zero sizes, a zero keep-alive and a null name.
     */
    public SchedulerDispatcher(int i, int i2, long j, String str) {
        this.corePoolSize = i;
        this.maxPoolSize = i2;
        this.idleKeepAlive = j;
        this.schedulerName = str;
        this.scheduler = createScheduler();
    }

    public final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleKeepAlive, this.schedulerName);
    }

    public final void dispatchTask(Runnable runnable, TaskContext taskContext, boolean z) {
        try {
            this.scheduler.dispatch(runnable, taskContext, z);
        } catch (RejectedExecutionException unused) {
            // Wraps the runnable with its task context through the scheduler before queuing it on
            // DefaultExecutor.
            DefaultExecutor.INSTANCE.enqueue(this.scheduler.createTask(runnable, taskContext));
        }
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            CoroutineScheduler.dispatch$default(this.scheduler, runnable, null, false, 6, null);
        } catch (RejectedExecutionException unused) {
            DefaultExecutor.INSTANCE.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            // Under the bit rule of the default constructor, mask 2 defaults only the task
            // context, so the passed true yield flag takes effect. Mask 6 above also defaults that
            // flag.
            CoroutineScheduler.dispatch$default(this.scheduler, runnable, null, true, 2, null);
        } catch (RejectedExecutionException unused) {
            DefaultExecutor.INSTANCE.dispatchYield(coroutineContext, runnable);
        }
    }

    // Each set bit of i3 replaces the matching argument with its default value.
    public SchedulerDispatcher(int i, int i2, String str, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this((i3 & 1) != 0 ? SchedulerDefaults.CORE_POOL_SIZE : i, (i3 & 2) != 0 ? SchedulerDefaults.MAX_POOL_SIZE : i2, (i3 & 4) != 0 ? "DefaultDispatcher" : str);
    }

    public SchedulerDispatcher(int i, int i2, String str) {
        this(i, i2, SchedulerDefaults.IDLE_KEEP_ALIVE, str);
    }
}

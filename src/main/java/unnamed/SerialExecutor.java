/*
 * Runs tasks one at a time on a delegate executor. execute wraps each runnable in a Task, queues
 * it, and starts it only when no task is active. When a Task finishes or throws, it calls
 * scheduleNext to hand the next queued task to the delegate. All queue access is guarded by lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one after another on the delegate executor.
 */
public class SerialExecutor implements Executor
{
    public final ArrayDeque<Task> tasks;
    public final Executor delegate;
    public volatile Runnable active;
    public final Object lock;

    public SerialExecutor(Executor delegate_I) {

        delegate = delegate_I;
        tasks = new ArrayDeque<Task>();
        lock = new Object();
    }

    public boolean hasPendingTasks()
    {

        synchronized (lock)
        {

            return !tasks.isEmpty();
        }
    }

    public void scheduleNext()
    {

        synchronized (lock)
        {

            // active becomes null once the queue is empty, so the next execute call starts the
            // delegate again.
            if ((active = tasks.poll()) != null){

                delegate.execute(active);
            }
        }
    }

    @Override public void execute(final Runnable runnable)
    {

        synchronized (lock)
        {

            tasks.add(new Task(this, runnable));
            if (active == null)
            {
                scheduleNext();
            }
        }
    }

    public static class Task implements Runnable
    {
        public final SerialExecutor serialExecutor;
        public final Runnable runnable;

        public Task(SerialExecutor serialExecutor, Runnable runnable)
        {

            this.serialExecutor = serialExecutor;
            this.runnable = runnable;
        }

        @Override public void run()
        {

            try {

                runnable.run();

            } finally {

                // Runs in finally so that a task which throws still lets the next queued task
                // start.
                serialExecutor.scheduleNext();
            }
        }
    }

}

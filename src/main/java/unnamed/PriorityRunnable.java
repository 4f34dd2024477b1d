package unnamed;

import android.os.Process;

/**
 * Runs the wrapped task at background thread priority.
 */
public class PriorityRunnable implements Runnable{
    public final Runnable task;

    public PriorityRunnable(Runnable task){
        this.task = task;
    }

    @Override
    public void run() {
        // This lowers the priority of whichever thread runs the task, and it stays lowered after
        // the task returns.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        this.task.run();
    }
}

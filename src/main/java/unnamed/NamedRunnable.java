/*
 * Template runnable whose run calls execute, routes an InterruptedException to onInterrupted, and
 * calls onFinally in every case, including when an unchecked exception escapes execute.
 */
package unnamed;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String str) {
        this.threadName = str;
    }

    public abstract void execute() throws InterruptedException;

    public abstract void onFinally();

    public abstract void onInterrupted(InterruptedException interruptedException);

    // Runs the task under this runnable's thread name and restores the original name afterwards
    @Override
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } catch (InterruptedException e) {
            // Re-sets the interrupt flag, which throwing the exception cleared, so later code on
            // this thread can still see it.
            Thread.currentThread().interrupt();
            onInterrupted(e);
        } finally {
            Thread.currentThread().setName(name);
            onFinally();
        }
    }
}

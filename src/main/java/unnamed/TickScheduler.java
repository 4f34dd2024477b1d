/*
 * Declares a pluggable time source plus hooks for starting, waiting, waking and wrapping
 * runnables; it has no behaviour of its own.
 */
package unnamed;

public interface TickScheduler {
    long nanoTime();

    void setThread(Thread thread);

    void start();

    void stop();

    void waitFor(Object target, long time);

    Runnable wrapRunnable(Runnable runnable);

    void wake();

    void flush();
}

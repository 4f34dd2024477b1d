/*
 * Wraps another Executor so each submitted task runs inside SafeRunnable. SafeRunnable logs any
 * Exception the task throws instead of letting it reach the worker thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {

    public final Executor delegate;

    public SafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(new SafeRunnable(runnable));
    }

    public static class SafeRunnable implements Runnable {

        public final Runnable runnable;

        public SafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            }
            catch (Exception exception) {
                Logger.e("Executor", "Background execution failure.", exception);
            }
        }
    }
}

/*
 * Each call builds a new single-thread executor and wraps it in SafeExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ExecutorModule {
    public static Executor getSingleThreadExecutor() {
        return new SafeExecutor(Executors.newSingleThreadExecutor());
    }
}

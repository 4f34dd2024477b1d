/*
 * A process-wide holder, created lazily through getInstance. It records the processor count and
 * hands out one cached thread pool, made on first request.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorManager {

    public final int cpuCount;
    public ExecutorService cachedExecutor;

    public static ExecutorManager instance;

    public ExecutorManager() {
        cpuCount = Runtime.getRuntime().availableProcessors();
    }

    public synchronized static ExecutorManager getInstance() {
        if (instance == null) {
            instance = new ExecutorManager();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        // Later calls reuse this pool, which adds threads on demand and drops idle ones.
        if (cachedExecutor == null) {
            cachedExecutor = Executors.newCachedThreadPool();
        }
        return cachedExecutor;
    }
}

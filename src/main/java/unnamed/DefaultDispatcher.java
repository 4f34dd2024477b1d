/*
 * Provides the shared default coroutine dispatcher as a singleton, plus an IO dispatcher layered
 * on it with its own parallelism limit; the singleton refuses close and reports itself as
 * Dispatchers.Default.
 */
package unnamed;

public final class DefaultDispatcher extends SchedulerDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
    /**
     * INSTANCE is declared first, so it already exists when IO wraps it during static
     * initialization. The default parallelism comes from IntRanges.coerceAtLeast over 64 and the
     * processor count, and the kotlinx.coroutines.io.parallelism system property can replace it.
     */
    public static final BaseDispatcher IO = new LimitedDispatcher(INSTANCE, SystemProps.systemProp("kotlinx.coroutines.io.parallelism", IntRanges.coerceAtLeast(64, SystemProps.availableProcessors()), 0, 0, 12, null), "Dispatchers.IO", 1);

    public DefaultDispatcher() {
        super(0, 0, null, 7, null);
    }

    public final BaseDispatcher getIO() {
        return IO;
    }

    @Override
    public void close() {
        // Both INSTANCE and IO run on this dispatcher, so closing it is refused outright.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}

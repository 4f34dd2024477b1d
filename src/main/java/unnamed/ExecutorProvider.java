/*
 * Exposes an Executor through TypedValueSource by delegating each get to
 * ExecutorModule.getSingleThreadExecutor. The provider itself is one shared instance kept in a
 * nested holder class.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements TypedValueSource<Executor> {

    /**
     * The JVM initializes this holder on first access, so INSTANCE is created once without
     * explicit locking.
     */
    public static final class InstanceHolder {

        public static final ExecutorProvider INSTANCE = new ExecutorProvider();

        public static ExecutorProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ExecutorProvider create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Nothing is cached here; every call asks ExecutorModule again.
     */
    public static Executor provideExecutor() {
        Executor singleThreadExecutor = ExecutorModule.getSingleThreadExecutor();
        return Preconditions.checkNotNull(singleThreadExecutor, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }
}

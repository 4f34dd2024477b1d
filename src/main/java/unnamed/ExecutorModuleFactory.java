/*
 * Hands out one shared factory, built when InstanceHolder is first used. get defers to the static
 * provideExecutor, which returns el0.c applied to bk0.a() and a fixed message.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorModuleFactory implements ValueProvider<Executor> {

    public static final class InstanceHolder {
        public static final ExecutorModuleFactory INSTANCE = new ExecutorModuleFactory();

        public static ExecutorModuleFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ExecutorModuleFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideExecutor() {
        return el0.c(bk0.a(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }
}

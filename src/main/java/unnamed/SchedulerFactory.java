package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds a new Settings on every get(); most providers are resolved at that moment.
 */
public final class SchedulerFactory implements Provider2 {
  public final Provider2<Context> contextProvider;
  public final Provider2<Database> dbProvider;
  public final Provider2<Clock> clockProvider;
  public final Provider2<Configuration> configProvider;
  public final Provider2<Schema> schemaProvider;
  public final Provider2<Store> storeProvider;
  public final Provider2<Guard> guardProvider;
  public final Provider2<Executor> backgroundExecutorProvider;
  public final Provider2<Executor> blockingExecutorProvider;

  public SchedulerFactory(
      Provider2<Context> contextProvider,
      Provider2<Database> dbProvider,
      Provider2<Clock> clockProvider,
      Provider2<Configuration> configProvider,
      Provider2<Schema> schemaProvider,
      Provider2<Store> storeProvider,
      Provider2<Guard> guardProvider,
      Provider2<Executor> backgroundExecutorProvider,
      Provider2<Executor> blockingExecutorProvider) {
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.schemaProvider = schemaProvider;
    this.storeProvider = storeProvider;
    this.guardProvider = guardProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.blockingExecutorProvider = blockingExecutorProvider;
  }

  @Override
  public final Object get() {
    // contextProvider must be a ContextSupplier or this cast throws ClassCastException; config and
    // both executors are passed wrapped by ProviderUtil.lazy instead of being resolved here.
    return new Settings(
        ((ContextSupplier) contextProvider).get(),
        dbProvider.get(),
        clockProvider.get(),
        ProviderUtil.lazy(configProvider),
        schemaProvider.get(),
        storeProvider.get(),
        guardProvider.get(),
        ProviderUtil.lazy(backgroundExecutorProvider),
        ProviderUtil.lazy(blockingExecutorProvider));
  }
}

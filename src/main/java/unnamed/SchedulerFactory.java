/*
 * Holds nine injected providers and, on each get, builds a new Settings from them, resolving most
 * dependencies at once and passing the configuration and both executors through ProviderUtil.lazy.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements Provider {
  public final Provider<Context> contextProvider;
  public final Provider<Database> dbProvider;
  public final Provider<Clock> clockProvider;
  public final Provider<Configuration> configProvider;
  public final Provider<Schema> schemaProvider;
  public final Provider<Store> storeProvider;
  public final Provider<Guard> guardProvider;
  public final Provider<Executor> backgroundExecutorProvider;
  public final Provider<Executor> blockingExecutorProvider;

  public SchedulerFactory(
      Provider<Context> contextProvider,
      Provider<Database> dbProvider,
      Provider<Clock> clockProvider,
      Provider<Configuration> configProvider,
      Provider<Schema> schemaProvider,
      Provider<Store> storeProvider,
      Provider<Guard> guardProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<Executor> blockingExecutorProvider) {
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

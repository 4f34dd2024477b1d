/*
 * Builds a new TaskService on every get(). The config, scheduler and cache are fetched from their
 * providers right away. Storage and executor are passed as Lazy wrappers from ProviderUtil.lazy.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskServiceFactory implements Provider {
    public final Provider<AppConfig> appConfigProvider;
    public final Provider<TaskScheduler> schedulerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<CacheStore> cacheProvider;
    public final Provider<StorageService> storageProvider;

    /**
     * Parameter order (config, storage, scheduler, executor, cache) differs from field declaration
     * order, so callers must follow the parameters.
     */
    public TaskServiceFactory(Provider<AppConfig> provider2, Provider<StorageService> provider22, Provider<TaskScheduler> provider23, Provider<Executor> provider24, Provider<CacheStore> provider25) {
        this.appConfigProvider = provider2;
        this.storageProvider = provider22;
        this.schedulerProvider = provider23;
        this.executorProvider = provider24;
        this.cacheProvider = provider25;
    }

    @Override
    public final Object get() {
        return new TaskService(this.appConfigProvider.get(), ProviderUtil.lazy(this.storageProvider), this.schedulerProvider.get(), ProviderUtil.lazy(this.executorProvider), this.cacheProvider.get());
    }
}

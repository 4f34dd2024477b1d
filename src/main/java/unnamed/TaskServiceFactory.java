package unnamed;

import java.util.concurrent.Executor;

/**
 * Each get builds a new TaskService. Storage and executor are passed as Lazy and resolved only
 * when first used. Config, scheduler and cache are resolved immediately on every call.
 */
public final class TaskServiceFactory implements Provider2 {
    public final Provider2<AppConfig> appConfigProvider;
    public final Provider2<TaskScheduler> schedulerProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<CacheStore> cacheProvider;
    public final Provider2<StorageService> storageProvider;

    /**
     * The parameter order (config, storage, scheduler, executor, cache) differs from the field
     * declaration order.
     */
    public TaskServiceFactory(Provider2<AppConfig> provider2, Provider2<StorageService> provider22, Provider2<TaskScheduler> provider23, Provider2<Executor> provider24, Provider2<CacheStore> provider25) {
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

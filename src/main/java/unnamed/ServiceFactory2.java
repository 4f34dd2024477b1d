/*
 * Builds a new AppService each time a() is called, from eight stored providers. Seven are read at
 * call time, while sharedPrefsProvider is wrapped with SingletonProvider2.lazy instead of being
 * read then.
 */
package unnamed;

public final class ServiceFactory2 implements xw0 {
    public final xw0<AppContext> contextProvider;
    public final xw0<FileTransferService> sharedPrefsProvider;
    public final xw0<NetworkApi> networkProvider;
    public final xw0<CacheStore> cacheProvider;
    public final xw0<ProductImpl> dispatcherProvider;
    public final xw0<StorageHelper> storageProvider;
    public final xw0<AnalyticsTracker> analyticsProvider;
    public final xw0<AppConfig> configProvider;

    /**
     * Only stores the providers; nothing is resolved until a() runs.
     */
    public ServiceFactory2(xw0<AppContext> contextProvider, xw0<FileTransferService> sharedPrefsProvider, xw0<NetworkApi> networkProvider, xw0<CacheStore> cacheProvider, xw0<ProductImpl> dispatcherProvider, xw0<StorageHelper> storageProvider, xw0<AnalyticsTracker> analyticsProvider, xw0<AppConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object a() {
        // Argument order must match AppService's constructor: context, lazy shared-prefs, network,
        // cache, dispatcher, storage, analytics, config.
        return new AppService(this.contextProvider.a(), SingletonProvider2.lazy(this.sharedPrefsProvider), this.networkProvider.a(), this.cacheProvider.a(), this.dispatcherProvider.a(), this.storageProvider.a(), this.analyticsProvider.a(), this.configProvider.a());
    }
}

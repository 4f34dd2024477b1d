/*
 * Provider that builds a new EventDispatcher on every get call, pulling an executor, name
 * resolver, config store, storage and transaction runner from five ValueSources. The sources are
 * read only inside get, so each dispatcher receives whatever each source returns at that moment.
 * create wraps the constructor, and newInstance builds a dispatcher directly from values that are
 * already resolved.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskFactory implements Provider<EventDispatcher> {
    public final ValueSource<Executor> executorProvider;
    public final ValueSource<NameResolver> nameResolverProvider;
    public final ValueSource<ConfigStore> configStoreProvider;
    public final ValueSource<Storage> storageProvider;
    public final ValueSource<TransactionRunner> transactionRunnerProvider;

    public TaskFactory(ValueSource<Executor> executorProvider, ValueSource<NameResolver> nameResolverProvider, ValueSource<ConfigStore> configStoreProvider, ValueSource<Storage> storageProvider, ValueSource<TransactionRunner> transactionRunnerProvider) {
        this.executorProvider = executorProvider;
        this.nameResolverProvider = nameResolverProvider;
        this.configStoreProvider = configStoreProvider;
        this.storageProvider = storageProvider;
        this.transactionRunnerProvider = transactionRunnerProvider;
    }

    public static TaskFactory create(ValueSource<Executor> executor, ValueSource<NameResolver> nameResolverProvider, ValueSource<ConfigStore> configStoreProvider, ValueSource<Storage> storageProvider, ValueSource<TransactionRunner> transactionRunnerProvider) {
        return new TaskFactory(executor, nameResolverProvider, configStoreProvider, storageProvider, transactionRunnerProvider);
    }

    public static EventDispatcher newInstance(Executor executor, NameResolver nameResolver, ConfigStore configStore, Storage storage, TransactionRunner transactionRunner) {
        return new EventDispatcher(executor, nameResolver, configStore, storage, transactionRunner);
    }

    @Override
    public EventDispatcher get() {
        // Sources are queried in constructor-argument order; if one throws, no dispatcher is
        // built.
        return newInstance(executorProvider.get(), nameResolverProvider.get(), configStoreProvider.get(), storageProvider.get(), transactionRunnerProvider.get());
    }
}

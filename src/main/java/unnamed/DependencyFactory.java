/*
 * Builds BatchExecutor instances from nine value sources, one per constructor argument. The
 * sources are stored at construction and read only when get is called, so each get pulls a fresh
 * value from every source and makes a new executor; nothing is cached here. newInstance is the
 * direct path for callers that already hold the nine values.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DependencyFactory implements TypedValueSource<BatchExecutor> {
    public final ValueSource<Context> contextProvider;
    public final ValueSource<NameResolver> nameResolverProvider;
    public final ValueSource<Storage> storageProvider;
    public final ValueSource<BatchScheduler> schedulerProvider;
    public final ValueSource<Executor> executorProvider;
    public final ValueSource<TransactionRunner> transactionRunnerProvider;
    /**
     * The two Timestamped sources share a type, so only their position tells them apart; swapping
     * them at construction swaps the values the executor receives.
     */
    public final ValueSource<Timestamped> firstTimestampedProvider;
    public final ValueSource<Timestamped> secondTimestampedProvider;
    public final ValueSource<TaskStore> taskStoreProvider;

    public DependencyFactory(ValueSource<Context> contextProvider, ValueSource<NameResolver> nameResolverProvider, ValueSource<Storage> storageProvider, ValueSource<BatchScheduler> schedulerProvider, ValueSource<Executor> executorProvider, ValueSource<TransactionRunner> transactionRunnerProvider, ValueSource<Timestamped> firstTimestampedProvider, ValueSource<Timestamped> secondTimestampedProvider, ValueSource<TaskStore> taskStoreProvider) {
        this.contextProvider = contextProvider;
        this.nameResolverProvider = nameResolverProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.transactionRunnerProvider = transactionRunnerProvider;
        this.firstTimestampedProvider = firstTimestampedProvider;
        this.secondTimestampedProvider = secondTimestampedProvider;
        this.taskStoreProvider = taskStoreProvider;
    }

    /**
     * Behaves exactly like the constructor and performs no checks on the sources.
     */
    public static DependencyFactory create(ValueSource<Context> contextProvider, ValueSource<NameResolver> nameResolverProvider, ValueSource<Storage> storageProvider, ValueSource<BatchScheduler> schedulerProvider, ValueSource<Executor> executorProvider, ValueSource<TransactionRunner> transactionRunnerProvider, ValueSource<Timestamped> firstTimestampedProvider, ValueSource<Timestamped> secondTimestampedProvider, ValueSource<TaskStore> taskStoreProvider) {
        return new DependencyFactory(contextProvider, nameResolverProvider, storageProvider, schedulerProvider, executorProvider, transactionRunnerProvider, firstTimestampedProvider, secondTimestampedProvider, taskStoreProvider);
    }

    public static BatchExecutor newInstance(Context context, NameResolver nameResolver, Storage storage, BatchScheduler scheduler, Executor executor, TransactionRunner transactionRunner, Timestamped firstTimestamped, Timestamped secondTimestamped, TaskStore taskStore) {
        return new BatchExecutor(context, nameResolver, storage, scheduler, executor, transactionRunner, firstTimestamped, secondTimestamped, taskStore);
    }

    @Override
    public BatchExecutor get() {
        // Sources are read in declaration order, context first and task store last, each once per
        // call, so two calls give two separate executors even when every source returns the same
        // objects.
        return newInstance(this.contextProvider.get(), this.nameResolverProvider.get(), this.storageProvider.get(), this.schedulerProvider.get(), this.executorProvider.get(), this.transactionRunnerProvider.get(), this.firstTimestampedProvider.get(), this.secondTimestampedProvider.get(), this.taskStoreProvider.get());
    }
}

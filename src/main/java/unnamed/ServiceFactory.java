/*
 * Provider that builds a StorageWorker from four other providers: an executor, storage, a task
 * scheduler and a transaction runner.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory implements TypedValueSource<StorageWorker> {
  public final ValueSource<Executor> executorProvider;

  public final ValueSource<Storage> storageProvider;

  public final ValueSource<TaskScheduler> schedulerProvider;

  public final ValueSource<TransactionRunner> transactionRunnerProvider;

  public ServiceFactory(ValueSource<Executor> executorProvider, ValueSource<Storage> storageProvider,
      ValueSource<TaskScheduler> schedulerProvider, ValueSource<TransactionRunner> transactionRunnerProvider) {
    this.executorProvider = executorProvider;
    this.storageProvider = storageProvider;
    this.schedulerProvider = schedulerProvider;
    this.transactionRunnerProvider = transactionRunnerProvider;
  }

  /**
   * Each call asks all four providers again and returns a new StorageWorker; whether the
   * dependencies are shared depends on those providers.
   */
  @Override
  public StorageWorker get() {
    return newInstance(executorProvider.get(), storageProvider.get(), schedulerProvider.get(), transactionRunnerProvider.get());
  }

  public static ServiceFactory create(
      ValueSource<Executor> executorProvider, ValueSource<Storage> storageProvider,
      ValueSource<TaskScheduler> schedulerProvider, ValueSource<TransactionRunner> transactionRunnerProvider) {
    return new ServiceFactory(executorProvider, storageProvider, schedulerProvider, transactionRunnerProvider);
  }

  /**
   * Builds the worker directly without providers, taking the dependencies in the same order as the
   * constructor.
   */
  public static StorageWorker newInstance(Executor queryExecutor, Storage storage,
      TaskScheduler scheduler, TransactionRunner transactionRunner) {
    return new StorageWorker(queryExecutor, storage, scheduler, transactionRunner);
  }
}

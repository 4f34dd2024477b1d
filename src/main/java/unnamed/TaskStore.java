/*
 * Contract to close the store, record a backend's next call time per priority, and return client
 * metrics.
 */
package unnamed;

public interface TaskStore {
  void close();

  void recordNextCallTime(long nextCallTimeMillis, DeliveryInfo.Priority priority, String backendName);

  ClientMetrics getQueue();
}

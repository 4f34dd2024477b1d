/*
 * Reports a load job's outcome: success with its key and resource, error with job and key.
 */
package unnamed;

public interface RequestListener2 {

  void onSuccess(LoadJob<?> target, Key model, LoadedResource<?> resource);

  void onError(LoadJob<?> target, Key model);
}

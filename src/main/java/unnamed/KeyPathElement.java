/*
 * Contract for animation elements that resolve key paths and accept property value callbacks.
 */
package unnamed;

import java.util.List;

public interface KeyPathElement {
  void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath);

  <T> void addValueCallback(T property, LottieValueCallback<T> callback);
}

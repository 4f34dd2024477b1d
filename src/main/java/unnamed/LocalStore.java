/*
 * Store contract keyed by path strings: load a list of strings, test for a key, remove a key and
 * register a Listener.
 */
package unnamed;

import java.util.List;

public interface LocalStore {
  List<String> loadList(String path);

  boolean hasKey(String path);

  boolean removeKey(String path);

  void registerListener(Listener listener);
}

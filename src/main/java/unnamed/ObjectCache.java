/*
 * Keeps one process-wide cache of Event objects keyed by string, backed by an LruCache created
 * with size 20.
 */
package unnamed;

public class ObjectCache {
    public static final ObjectCache instance = new ObjectCache();
    public final LruCache<String, Event> cache = new LruCache<>(20);

    public static ObjectCache getInstance() {
        return instance;
    }

    public Event get(String key) {
        // A null key is never passed to the cache: get returns null, and put drops the entry
        // without error.
        if (key == null) {
            return null;
        }
        return this.cache.get(key);
    }

    public void put(String key, Event event) {
        if (key != null) {
            this.cache.put(key, event);
        }
    }
}

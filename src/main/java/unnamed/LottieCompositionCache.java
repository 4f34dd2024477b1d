/*
 * Keeps a single process-wide LruCache, created with capacity 20, that maps string keys to
 * ActionData. A null key is ignored, so get returns null for it and put stores nothing.
 */
package unnamed;

public class LottieCompositionCache {
    public static final LottieCompositionCache instance = new LottieCompositionCache();

    public final LruCache<String, ActionData> cache = new LruCache<>(20);

    public static LottieCompositionCache getInstance() {
        return instance;
    }

    public ActionData getComposition(String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        return cache.get(cacheKey);
    }

    public void putComposition(String cacheKey, ActionData actionData) {
        if (cacheKey == null) {
            return;
        }
        cache.put(cacheKey, actionData);
    }
}

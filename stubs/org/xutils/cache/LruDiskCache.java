// Stand-in for xUtils3's org.xutils.cache.LruDiskCache: the cache of text answers that loaders
// save to, kept in memory per cache name.
package org.xutils.cache;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entries are held only in this process's memory, capped at 500 by least-recent access; xUtils
 * keeps them in a database and files on disk that outlive the process.
 */
public final class LruDiskCache {
    private static final Map<String, LruDiskCache> CACHES = new HashMap<>();
    private static final int LIMIT = 500;

    private final Map<String, DiskCacheEntity> entries = new LinkedHashMap<String, DiskCacheEntity>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, DiskCacheEntity> eldest) {
            return size() > LIMIT;
        }
    };

    private LruDiskCache() {
    }

    public static synchronized LruDiskCache getDiskCache(String cacheName) {
        String name = cacheName == null || cacheName.isEmpty() ? "xUtils_cache" : cacheName;
        LruDiskCache cache = CACHES.get(name);
        if (cache == null) {
            cache = new LruDiskCache();
            CACHES.put(name, cache);
        }
        return cache;
    }

    public synchronized DiskCacheEntity get(String key) {
        DiskCacheEntity entity = entries.get(key);
        if (entity != null && entity.getExpires() < System.currentTimeMillis()) {
            entries.remove(key);
            return null;
        }
        if (entity != null) {
            entity.setLastAccess(System.currentTimeMillis());
        }
        return entity;
    }

    public synchronized void put(DiskCacheEntity entity) {
        if (entity != null && entity.getKey() != null) {
            entries.put(entity.getKey(), entity);
        }
    }

    public synchronized void clearCacheFiles() {
        entries.clear();
    }
}

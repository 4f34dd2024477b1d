/*
 * A cache store whose entries are found by an int key hash or by a CacheKey; loading and
 * containment checks may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Storage {

    boolean isEmpty();

    CacheEntry get(int keyHash);

    CacheEntry load(CacheKey key) throws IOException;

    boolean contains(CacheEntry entry) throws IOException;

    CacheEntry put(CacheKey key, CacheEntry entry);

    void remove(int keyHash);

    boolean containsKey(int keyHash);

    int indexOfKey(CacheKey key);

    String resolveName(String url);
}

// Stand-in for xUtils3's org.xutils.cache.DiskCacheEntity: one cached answer, kept by key.
package org.xutils.cache;

/**
 * Unlike xUtils3's entity, keeps no ETag, last-modified time or file path.
 */
public final class DiskCacheEntity {
    private String key;
    private String textContent;
    private long expires = Long.MAX_VALUE;
    private long lastAccess;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public long getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
    }
}

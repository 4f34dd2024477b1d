// Stand-in for xUtils3's org.xutils.http.loader.Loader: turns the answer of a request into a
// result of type T, and saves text answers to the request cache.
package org.xutils.http.loader;

import org.xutils.cache.DiskCacheEntity;
import org.xutils.cache.LruDiskCache;
import org.xutils.http.RequestParams;
import org.xutils.http.request.UriRequest;

public abstract class Loader<T> {
    protected RequestParams params;

    public void setParams(RequestParams params) {
        this.params = params;
    }

    /**
     * Unlike xUtils3, expiry comes only from the params' cache max age, never from response
     * headers, and no ETag is stored.
     */
    protected void saveStringCache(UriRequest request, String resultStr) {
        if (resultStr == null || resultStr.isEmpty()) {
            return;
        }
        DiskCacheEntity entity = new DiskCacheEntity();
        entity.setKey(request.getCacheKey());
        entity.setLastAccess(System.currentTimeMillis());
        RequestParams requestParams = request.getParams();
        if (requestParams != null && requestParams.getCacheMaxAge() > 0) {
            entity.setExpires(System.currentTimeMillis() + requestParams.getCacheMaxAge());
        }
        entity.setTextContent(resultStr);
        LruDiskCache.getDiskCache("xUtils_http_cache").put(entity);
    }

    public abstract Loader<T> newInstance();

    public abstract T load(UriRequest request) throws Throwable;

    public abstract T loadFromCache(DiskCacheEntity cacheEntity) throws Throwable;

    public abstract void save2Cache(UriRequest request);
}

/*
 * xUtils loader that reads a response body as a string in the request's charset, defaulting to
 * UTF-8, and can read from or write to the disk cache. load keeps its result in a field and
 * save2Cache writes that field, so save2Cache has content only after load has run.
 */
package unnamed;

import android.text.TextUtils;

import org.xutils.cache.DiskCacheEntity;
import org.xutils.common.util.IOUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.loader.Loader;
import org.xutils.http.request.UriRequest;

public class StringLoader extends Loader<String> {
    public String charset = "UTF-8";
    public String result = null;

    @Override
    public Loader<String> newInstance() {
        // Returns a fresh loader, so each request keeps its own charset and result.
        return new StringLoader();
    }

    @Override
    public void setParams(RequestParams params) {
        if (params != null) {
            String charset = params.getCharset();
            // A null or empty charset keeps the UTF-8 default.
            if (!TextUtils.isEmpty(charset)) {
                this.charset = charset;
            }
        }
    }

    @Override
    public String load(UriRequest request) throws Throwable {
        request.sendRequest();
        this.result = IOUtil.readStr(request.getInputStream(), this.charset);
        return this.result;
    }

    @Override
    public String loadFromCache(DiskCacheEntity cacheEntity) throws Throwable {
        // A missing cache entry yields null.
        if (cacheEntity != null) {
            return cacheEntity.getTextContent();
        }
        return null;
    }

    @Override
    public void save2Cache(UriRequest request) {
        saveStringCache(request, this.result);
    }
}

/*
 * Reads an HTTP response body as text in the request's charset and parses it into a JSONObject.
 * The raw text is kept so the same response can be written to the disk cache and later rebuilt
 * from it.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;
import org.xutils.cache.DiskCacheEntity;
import org.xutils.common.util.IOUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.loader.Loader;
import org.xutils.http.request.UriRequest;

public class JsonLoader extends Loader<JSONObject> {
    /**
     * Stays UTF-8 unless the request parameters supply a non-empty charset.
     */
    public String charset = "UTF-8";
    /**
     * Null until load runs; save2Cache writes whatever is here, so caching depends on a prior
     * load.
     */
    public String responseText = null;

    @Override
    public Loader<JSONObject> newInstance() {
        return new JsonLoader();
    }

    @Override
    public void save2Cache(UriRequest request) {
        saveStringCache(request, responseText);
    }

    @Override
    public void setParams(final RequestParams params) {
        if (params != null) {
            String charset = params.getCharset();
            if (!TextUtils.isEmpty(charset)) {
                this.charset = charset;
            }
        }
    }

    @Override
    public JSONObject load(UriRequest request) throws Throwable {
        request.sendRequest();
        responseText = IOUtil.readStr(request.getInputStream(), charset);
        return new JSONObject(responseText);
    }

    @Override
    public JSONObject loadFromCache(DiskCacheEntity cacheEntity) throws Throwable {
        // A null entry or empty text yields null; text that is not a JSON object makes the
        // constructor throw JSONException.
        if (cacheEntity != null) {
            String text = cacheEntity.getTextContent();
            if (!TextUtils.isEmpty(text)) {
                return new JSONObject(text);
            }
        }
        return null;
    }
}

/*
 * Declares four request entry points that each return a GameHttpClient. They differ in how the
 * request is described and in which optional flags, error callback and tag they accept.
 */
package unnamed;

import com.ralrelio.component.base.model.base.XDPModelMethod;

import java.util.Map;

public interface ModelApi {

    GameHttpClient requestWithCallback(
            String url,
            Map params,
            Class tClass,
            Boolean isXDPHeaders,
            Boolean needError,
            SuccessCallback callback,
            ErrorHandler errCallback
    );

    /**
     * Unlike the others, takes an XDPModelMethod in place of a URL, params map and result class.
     */
    GameHttpClient request(XDPModelMethod method, Boolean isNotXDPApiServer, Boolean needError, ModelCallback options, ErrorHandler errCallback, Boolean isXDPHeaders);

    GameHttpClient requestWithTag(String url, Map params, Class tClass, Boolean isXDPHeaders, Boolean needError, SuccessCallback callback, ErrorHandler errCallback, Boolean isNotXDPApiServer, String tag);

    GameHttpClient requestSimple(String url, Map params, Class tClass, Boolean isXDPHeaders, Boolean needError, SuccessCallback callback);
}

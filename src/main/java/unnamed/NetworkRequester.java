/*
 * Declares four ways to start a request, each returning a GameHttpClient. Three take an api
 * string, a body map, an output class and Boolean retry and business-error switches with
 * callbacks; the model variant takes an XDPModelMethod instead.
 */
package unnamed;

import com.ralrelio.component.base.model.base.XDPModelMethod;

import java.util.Map;

public interface NetworkRequester {

    GameHttpClient requestFull(String api, Map bodyData, Class outType, Boolean handleBusinessError, Boolean retry, SuccessCallback successCallback, ErrorHandler errorCallback, Boolean flag, String tag);

    GameHttpClient requestCustom(String api, Map bodyData, Class outType, Boolean handleBusinessError, Boolean retry, SuccessCallback completion);

    /**
     * Uses ModelCallback for success, where the other three variants use SuccessCallback.
     */
    GameHttpClient requestModel(XDPModelMethod modelMethod, Boolean handleBusinessError, Boolean retry, ModelCallback successCallback, ErrorHandler errorCallback, Boolean sendAppVersion);

    GameHttpClient requestWithCallback(String api, Map bodyData, Class outType, Boolean handleBusinessError, Boolean retry, SuccessCallback completion, ErrorHandler errorCallback);
}

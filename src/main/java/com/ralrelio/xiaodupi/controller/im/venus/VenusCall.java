/*
 * Builds and sends one request over the TCP or HTTP channel through the IM client and delivers the
 * outcome to listeners on the main thread. Callers configure it with the chained setters and then
 * call request(). The container holding the response adapter goes out with the payload, and the
 * client answers through handleSuccessResponse or handleFailedResponse, which both post to
 * mainHandler. The no-network failure is the exception: it is reported synchronously. release()
 * clears the handler and both listeners, after which late answers are dropped.
 */
package com.ralrelio.xiaodupi.controller.im.venus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import unnamed.JsonUtils;
import unnamed.ToastHelper;
import unnamed.ActivityLoadingDialogManager;
import unnamed.ImClient;
import unnamed.NetworkReachabilityManager;
import unnamed.RequestSwitch;

public class VenusCall<T extends ImParcelable> {

    public static final int CHANNEL_TYPE_TCP = 0;
    public static final int CHANNEL_TYPE_HTTP = 1;

    /**
     * Either CHANNEL_TYPE_TCP or CHANNEL_TYPE_HTTP. In request() any value other than TCP takes
     * the HTTP path.
     */
    private int channelType;

    private boolean isHideNetworkError = false;

    private boolean isShowLoading = false;

    private boolean showErrorMessage = true;

    private IResponseAdapter iResponseAdapter;

    private Object originParams;

    private String payloadType;

    /**
     * JSON form of originParams, sent only on the TCP channel. It stays null when originParams is
     * null.
     */
    private String params;

    private Handler mainHandler;

    private OnResponseListener onResponseListener;

    /**
     * Null unless the constructor received a parameterized type. When it is null, a JSON response
     * is delivered to the listener as the raw String.
     */
    private Type modelType;

    private onFailedListener onFailedListener;

    public interface OnResponseListener<T> {
        void onResponse(T response);
    }

    public interface onFailedListener {
        void onFailed(int errorCode, String errorMessage);
    }

    public VenusCall(String payloadType, Type modelType, int channelType, Object originParams, IResponseAdapter iResponseAdapter) {
        this.payloadType = payloadType;
        if (modelType instanceof ParameterizedType) {

            // Keeps only the first type argument. For example, a type Wrapper<UserInfo> makes
            // UserInfo the JSON target.
            this.modelType = ((ParameterizedType) modelType).getActualTypeArguments()[0];
        }
        this.channelType = channelType;
        this.originParams = originParams;
        if (this.originParams != null) {
            params = JsonUtils.getInstance().toJson(originParams);
        }
        this.iResponseAdapter = iResponseAdapter;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void dismissLoading() {
        if (isShowLoading)
            ActivityLoadingDialogManager.getInstance().dismissDialog();
    }

    private void handleFailedResponse(int errorCode, String errorMessage) {
        // After release() the handler is null, so a failure that arrives late is silently dropped.
        if (mainHandler != null) {
            mainHandler.post(() -> {
                dismissLoading();
                // The toast is shown whether or not onFailedListener is set. Calling
                // showErrorMessage(false) is the only way to suppress it.
                if(showErrorMessage)
                    ToastHelper.INSTANCE.showToast(errorMessage);
                if (onFailedListener != null) {
                    onFailedListener.onFailed(errorCode, errorMessage);
                }
            });
        }
    }

    private void handleSuccessResponse(ResponseContainer responseContainer) {
        if (mainHandler != null) {
            mainHandler.post(() -> {
                dismissLoading();
                if (onResponseListener != null) {
                    // Resolution order: a parcelable result wins, otherwise the JSON is parsed
                    // into modelType, otherwise the JSON string itself is passed. If both the
                    // parcelable and the JSON are null, VenusException is thrown on the main
                    // thread.
                    if (responseContainer.getParcelable() != null) {
                        T data = (T) responseContainer.getParcelable();
                        onResponseListener.onResponse(data);
                    } else if (responseContainer.getDataJson() != null) {
                        if (modelType != null) {
                            T data = (T) JsonUtils.getInstance().fromJson(responseContainer.getDataJson(), modelType);
                            onResponseListener.onResponse(data);
                        } else {
                            onResponseListener.onResponse(responseContainer.getDataJson());
                        }
                    } else {
                        throw new VenusException("json数据为空");
                    }
                }
            });
        }
    }

    public VenusCall<T> failedListener(onFailedListener onFailedListener) {
        this.onFailedListener = onFailedListener;
        return this;
    }

    public VenusCall<T> hideNetworkError(boolean isHideNetworkError){
        this.isHideNetworkError=isHideNetworkError;
        return this;
    }

    public void release(){
        dismissLoading();

        if (mainHandler != null) {
            // Removing pending posts stops queued success or failure tasks from running after the
            // page is gone.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        onResponseListener = null;
        onFailedListener = null;
    }

    public void request() {
        request(null);
    }

    public void request(Context activityContext) {
        // When offline, the failure listener is called directly on the caller's thread with code
        // 0. The call is not posted, no loading dialog is shown and the showErrorMessage toast
        // does not run.
        if (!NetworkReachabilityManager.getInstance().isConnected()) {
            ImClient.INSTANCE.checkOnlineAndToast(!isHideNetworkError);
            if(onFailedListener!=null){
                onFailedListener.onFailed(0, "no network");
            }
            return;
        }
        AdapterContainer container = new AdapterContainer();
        container.setIAdapter(iResponseAdapter);
        // The dialog is shown only for the combinations that actually send something. HTTP with a
        // non-Map originParams sends nothing and calls no listener.
        if (isShowLoading && (channelType == CHANNEL_TYPE_TCP || originParams instanceof Map))
            ActivityLoadingDialogManager.getInstance().showDialog();
        // Both branches send through the same client calls. The enabled branch also registers this
        // call with VenusManager.
        if (RequestSwitch.isEnabled()) {
            // tie the call to the page so it is released when the page is destroyed
            if (activityContext != null) {
                VenusManager.getInstance().add(activityContext, this);
            }
            if (channelType == CHANNEL_TYPE_TCP) {
                venusGetTcpData(payloadType, params, container);
            } else {
                if (originParams instanceof Map) {
                    venusGetHttpData(payloadType, (Map) originParams, container);
                }
            }
        } else {
            if (channelType == CHANNEL_TYPE_TCP) {
                ImClient.INSTANCE.sendVenusRequestByString(payloadType, params, container, this::handleSuccessResponse, this::handleFailedResponse);
            } else {
                if (originParams instanceof Map) {
                    ImClient.INSTANCE.sendVenusRequest(payloadType, (Map) originParams, container, this::handleSuccessResponse, this::handleFailedResponse);
                }
            }
        }
    }

    public VenusCall<T> responseListener(OnResponseListener onResponseListener) {
        this.onResponseListener = onResponseListener;
        return this;
    }

    public VenusCall<T> showErrorMessage(boolean showErrorMessage) {
        this.showErrorMessage = showErrorMessage;
        return this;
    }

    /**
     * Must be set before request(), because request() decides at that point whether to show the
     * dialog, and dismissLoading reads the same flag.
     */
    public VenusCall<T> showLoading(boolean showLoading) {
        isShowLoading = showLoading;
        return this;
    }

    @Override
    public String toString() {
        return "接口：" + payloadType + " 对象：" + super.toString();
    }

    public void venusGetHttpData(String mSessionId, Map params, AdapterContainer container) {
        ImClient.INSTANCE.sendVenusRequest(mSessionId, params, container, this::handleSuccessResponse, this::handleFailedResponse);
    }

    public void venusGetTcpData(String paloadType, String params, AdapterContainer container) {
        ImClient.INSTANCE.sendVenusRequestByString(paloadType, params, container, this::handleSuccessResponse, this::handleFailedResponse);
    }
}

/*
 * Sends HTTP requests through GameHttpClient for one screen's context and routes each result to
 * callbacks, toasts and caches. Every call is added to the shared requests list before it is sent
 * and removed by its own listener when the result arrives; the single loadingDialog is created by
 * the first request that asks for loading and dismissed when the list becomes empty or on cancel.
 * request builds ModelData results and falls back to ResponseCache on error, while
 * requestFromCacheOrNetwork and requestWithTag use HttpCacheManager when the strategy or tag is
 * SEND or RECEIVE.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.model.base.XDPModelMethod;
import com.ralrelio.component.base.model.httpCache.CacheContent;
import com.ralrelio.component.base.network.BaseHTTPClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager implements ModelApi {
    /**
     * Calls still waiting for a result; entries are matched by path to reuse or replace them, and
     * each listener removes its own call.
     */
    public ArrayList<GameHttpClient> requests = new ArrayList<>();
    /**
     * Held weakly so pending requests do not keep the context alive; get() returns null once it
     * has been collected.
     */
    public WeakReference<Context> contextRef;
    /**
     * At most one dialog exists at a time: one is only created while this field is null, and the
     * field is set back to null when the dialog is dismissed or cancelled.
     */
    public LoadingDialog loadingDialog;

    public RequestManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public GameHttpClient requestSimple(String path, Map params, final Class model, final Boolean loading, final Boolean isLoadingInside, final SuccessCallback callback) {
        // Chain: no error handler here, then requestNoCache with toasts on, then requestWithTag
        // with tag NONE, so neither the SEND nor the RECEIVE branch applies.
        return requestWithCallback(path, params, model, loading, isLoadingInside, callback, null);
    }

    @Override
    public GameHttpClient requestWithCallback(String path, Map params, final Class model,
                                         final Boolean loading, final Boolean isLoadingInside,
                                         final SuccessCallback callback, final ErrorHandler handler) {
        return requestNoCache(path, params, model, loading, isLoadingInside, callback, handler, true);
    }

    @Override
    public GameHttpClient request(XDPModelMethod xdpModelMethod, final Boolean loading, final Boolean isLoadingInside, final ModelCallback callback, final ErrorHandler handler, Boolean toast) {

        //对重复的请求做处理，有相同path的请求在排队时不再发请求，直接返回
        for (final GameHttpClient tempCall : requests) {
            // A call already pending for the same path is returned as is; the new callback and
            // handler are not attached to it, so only the first caller receives the result.
            if (tempCall.getPath().equals(xdpModelMethod.getPath())) {
                return tempCall;
            }
        }

        final XDPModelMethod modelMethod = xdpModelMethod;

        // A request with loading false never creates the dialog, but an existing one still stays
        // open until the list empties.
        if (loading && loadingDialog == null) {
            loadingDialog = LoadingDialog.create(contextRef.get(), "", "", true, isLoadingInside);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);// 设置网络请求Loading界面可取消
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog cancels every pending call, not only this one, and
                    // clears their listeners.
                    cancelRequests();
                    if (loadingDialog != null) {
                        loadingDialog = null;
                    }
                }
            });
        }

        final GameHttpClient call = new GameHttpClient();
        call.listener = new BaseHTTPClient.ResponseListener() {

            @Override
            public void onResult(Object o, BaseHTTPClient.ApiError error) {

                // Only successful results of loading requests are stored, keyed by path alone, so
                // a later failure on the same path can replay them.
                if (loading && error == null) {
                    ResponseCache.getInstance().put(modelMethod.getPath(), o);
                }
                requests.remove(call);
                // The dialog stays up until the last pending call finishes, whichever request
                // created it.
                if (requests.size() == 0) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
                if (error != null) {
                    String errMessage;
                    // -2 gets its own message. Otherwise network exceptions use string c and are
                    // logged, others use string a; codes above 3 show the server message only if
                    // toast is set, the code is not 406 and the message is not empty, while codes
                    // up to 3 always show the generic text. E.g. code 500 with toast true shows
                    // the server text, 406 shows nothing, 2 shows the generic one.
                    if (error.code == -2) {
                        errMessage = contextRef.get().getResources().getString(R.string.b);
                        ToastHelper.INSTANCE.show(contextRef.get(), errMessage);
                    } else {
                        if (error.getCause() instanceof BaseHTTPClient.NetworkException) {
                            errMessage = contextRef.get().getResources().getString(R.string.c);
                            ErrorLogger.logError("错误码" + error.getMessage());
                        } else {
                            errMessage = contextRef.get().getResources().getString(R.string.a);
                        }
                        if (error.code > 3) {
                            if (toast && error.code != 406) {
                                errMessage = error.getMessage();
                                if (!TextUtils.isEmpty(errMessage)) {
                                    ToastHelper.INSTANCE.show(contextRef.get(), errMessage);
                                }
                            }
                        } else {
                            ToastHelper.INSTANCE.show(contextRef.get(), errMessage);
                        }

                    }
                    if (error.code == 0) {
                        error.printStackTrace();
                    }
                    //用缓存的数据显示
                    if (loading) {
                        // For loading requests a cached response for the path is parsed into a
                        // model; if a callback exists and the model was built, the callback gets
                        // the cached model and the handler is skipped. A parse failure or an empty
                        // cache falls through to the handler.
                        String cache = ResponseCache.getInstance().get(modelMethod.getPath());
                        if (!TextUtils.isEmpty(cache)) {
                            ModelData model1 = null;
                            try {
                                model1 = createModelInstance(modelMethod, new JSONObject(cache), null);
                                if (callback != null && model1 != null) {
                                    callback.onSuccess(model1);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (handler != null) {
                        handler.onError(error);
                    }
                } else {
                    // createModelInstance returns null when the model type cannot be instantiated,
                    // in which case the callback is not called.
                    ModelData model = createModelInstance(modelMethod, o, error);
                    if (callback != null && model != null) {
                        callback.onSuccess(model);
                    }
                }
            }
        };
        // Added before sending so a repeated request for this path finds it and gets it back while
        // it is pending.
        requests.add(call);
        call.requestGet(modelMethod.getPath(), modelMethod.getParams(), modelMethod.getDataType());
        return call;
    }

    /**
     * Unlike cancelRequests, this leaves the underlying calls running and the dialog as it is; it
     * only drops the listeners and forgets the calls.
     */
    public void clearRequests() {
        for (final GameHttpClient call : requests) {
            call.listener = null;
        }
        requests.clear();
    }

    public WeakReference<Context> getContextRef() {
        return contextRef;
    }

    /**
     * Instantiates the method's model type by reflection and lets it fill itself from the
     * response. Any exception is printed; the result is null if instantiation failed, or the
     * already created model if a later step threw.
     */
    public final ModelData createModelInstance(XDPModelMethod xdpModelMethod, Object o, BaseHTTPClient.ApiError error) {
        ModelData tempModel = null;
        try {
            tempModel = (ModelData) xdpModelMethod.getModelType().newInstance();
            tempModel.setXdpModelMethod(xdpModelMethod);
            tempModel.generateModelData(o, error, contextRef.get());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempModel;
    }

    public GameHttpClient requestNoCache(String path, Map params, Class model, Boolean isLoading, Boolean isLoadingInside, SuccessCallback callback, final ErrorHandler handler, Boolean showToast) {
        // Tag NONE means no HTTP cache use and no replacement of earlier calls for the same path.
        return requestWithTag(path, params, model, isLoading, isLoadingInside, callback, handler, showToast, "NONE");
    }

    public GameHttpClient requestFromCacheOrNetwork(final String path, final Map params, final Map cacheParams, Class model, final Boolean loading
            , final Boolean isLoadingInside, final SuccessCallback callback, final ErrorHandler handler, Boolean toast, String cacheStrategy) {
        // Any strategy but SEND reuses a pending call with the same path; SEND instead cancels and
        // drops every pending call for that path and sends anew. E.g. two SEND requests to one
        // path leave only the second one pending.
        if (!TextUtils.equals(cacheStrategy, "SEND")) {
            //对重复的请求做处理，有相同path的请求在排队时不再发请求，直接返回
            for (final GameHttpClient tempCall : requests) {
                if (tempCall.getPath().equals(path)) {
                    return tempCall;
                }
            }
        } else {
            //如果发起新的请求，则将之前相同请求的cancel
            Iterator<GameHttpClient> iterator = requests.iterator();
            while (iterator.hasNext()) {
                GameHttpClient tempCall = iterator.next();
                if (tempCall.getPath().equals(path)) {
                    tempCall.cancelRequests();
                    iterator.remove();
                }
            }
        }

        if (loading && loadingDialog == null) {
            loadingDialog = LoadingDialog.create(contextRef.get(), "", "", true, isLoadingInside);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);// 设置网络请求Loading界面可取消
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelRequests();
                    if (loadingDialog != null) {
                        loadingDialog = null;
                    }
                }
            });
        }

        final GameHttpClient call = new GameHttpClient();
        call.listener = new BaseHTTPClient.ResponseListener() {

            @Override
            public void onResult(Object o, BaseHTTPClient.ApiError error) {
                requests.remove(call);
                if (requests.size() == 0) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
                if (error != null) {
                    String errMessage;
                    // With strategy SEND the params are stored as JSON in the send cache under the
                    // path and no toast is shown. With RECEIVE a stored response for the same path
                    // and params is parsed and passed to the callback as a JSONObject; only if
                    // nothing usable is found does the toast appear.
                    if (error.code == -2) {
                        boolean canResponse = false;
                        if (cacheStrategy.equals("SEND")) {
                            JSONObject js = new JSONObject(params);
                            HttpCacheManager.getInstance().saveSendCache(path, js.toString());
                            canResponse = true;
                        } else if (cacheStrategy.equals("RECEIVE")) {
                            JSONObject js = new JSONObject(params);
                            CacheContent content = HttpCacheManager.getInstance().findCache(path, js.toString(), "RECEIVE");
                            if (content != null && content.getReceiveCache() != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(content.getReceiveCache());
                                    if (callback != null) {
                                        callback.onSuccess(jsonObject);
                                    }
                                    canResponse = true;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (!canResponse) {
                            errMessage = contextRef.get().getResources().getString(R.string.b);
                            ToastHelper.INSTANCE.show(contextRef.get(), errMessage);
                        }

                    } else if (error.code == 405) {
                        //不做处理
                    } else {
                        if (error.getCause() instanceof BaseHTTPClient.NetworkException) {
                            errMessage = contextRef.get().getResources().getString(R.string.c);
                            ErrorLogger.logError("错误码" + error.getMessage());
                        } else {
                            errMessage = contextRef.get().getResources().getString(R.string.a);
                        }
                        if (error.code > 3) {
                            if (toast && error.code != 406) {
                                errMessage = error.getMessage();
                                if (!TextUtils.isEmpty(errMessage)) {
                                    ToastHelper.INSTANCE.show(contextRef.get(), errMessage);
                                }
                            }
                        } else {
                            ToastHelper.INSTANCE.show(contextRef.get(), errMessage);
                        }

                    }
                    if (error.code == 0) {
                        error.printStackTrace();
                    }

                    // The handler is called for every error, including 405 and a -2 whose cached
                    // RECEIVE answer already went to the callback.
                    if (handler != null) {
                        handler.onError(error);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(o);
                    }
                    // Successful RECEIVE responses are stored with their path and params, so a
                    // later -2 for the same request can be answered from this cache.
                    if (TextUtils.equals(cacheStrategy, "RECEIVE")) {
                        JSONObject js = new JSONObject(params);
                        HttpCacheManager.getInstance().saveReceiveCache(path, js.toString(), o.toString());
                    }
                }
            }
        };
        requests.add(call);
        // cacheParams holds the files sent with the request (the contest screenshot), posted as
        // multipart; without files the request goes out as usual.
        if (cacheParams != null && !cacheParams.isEmpty()) {
            call.postWithFiles(path, params, cacheParams, model);
        } else {
            call.requestGet(path, params, model);
        }
        return call;
    }

    /**
     * Clears each listener before cancelling its call, then empties the list and dismisses the
     * dialog; the dialog's cancel listeners also end up here.
     */
    public void cancelRequests() {
        for (final GameHttpClient tempCall : requests) {
            tempCall.listener = null;
            tempCall.cancelRequests();
        }
        requests.clear();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    @Override
    public GameHttpClient requestWithTag(String path, Map params, Class model, Boolean isLoading, Boolean isLoadingInside,
                                    SuccessCallback callback, final ErrorHandler handler, Boolean showToast, String tag) {
        // Only the SEND tag touches pending calls: it cancels and drops those for the same path.
        // Other tags never reuse a pending call, so repeated requests to one path each go out.
        if (tag.equals("SEND")) {
            //如果发起新的请求，则将之前相同请求的cancel
            Iterator<GameHttpClient> iterator = requests.iterator();
            while (iterator.hasNext()) {
                GameHttpClient tempCall = iterator.next();
                if (tempCall.getPath().equals(path)) {
                    tempCall.cancelRequests();
                    iterator.remove();
                }
            }
        }
        if (isLoading && loadingDialog == null) {
            loadingDialog = LoadingDialog.create(contextRef.get(), "", "", true, 500, isLoadingInside);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);// 设置网络请求Loading界面可取消
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelRequests();
                    if (loadingDialog != null) {
                        loadingDialog = null;
                    }
                }
            });
        }
        final GameHttpClient call = new GameHttpClient();
        call.listener = new BaseHTTPClient.ResponseListener() {

            // Same result routing as in requestFromCacheOrNetwork, except that messages use
            // AppContextHolder.context instead of contextRef, the log line includes the path, and
            // storing a received response catches its own exceptions.
            @Override
            public void onResult(Object o, BaseHTTPClient.ApiError error) {
                requests.remove(call);
                if (requests.size() == 0) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
                if (error != null) {
                    String errMessage;
                    if (error.code == -2) {
                        boolean canResponse = false;
                        if (tag.equals("SEND")) {
                            JSONObject js = new JSONObject(params);
                            HttpCacheManager.getInstance().saveSendCache(path, js.toString());
                            canResponse = true;
                        } else if (tag.equals("RECEIVE")) {
                            JSONObject js = new JSONObject(params);
                            CacheContent content = HttpCacheManager.getInstance().findCache(path, js.toString(), "RECEIVE");
                            if (content != null && content.getReceiveCache() != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(content.getReceiveCache());
                                    if (callback != null) {
                                        callback.onSuccess(jsonObject);
                                    }
                                    canResponse = true;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (!canResponse) {
                            // Uses the app-wide context, so this message does not depend on
                            // contextRef still holding the context.
                            errMessage = AppContextHolder.context.getResources().getString(R.string.b);
                            ToastHelper.INSTANCE.show(errMessage);
                        }

                    } else if (error.code == 405) {
                        //不做处理
                    } else {
                        if (error.getCause() instanceof BaseHTTPClient.NetworkException) {
                            errMessage = AppContextHolder.context.getResources().getString(R.string.c);
                            ErrorLogger.logError("path: " + path + " 错误码 :" + error.getMessage());
                        } else {
                            errMessage = AppContextHolder.context.getString(R.string.a);
                        }
                        if (error.code > 3) {
                            if (showToast && error.code != 406) {
                                errMessage = error.getMessage();
                                if (!TextUtils.isEmpty(errMessage)) {
                                    ToastHelper.INSTANCE.show(errMessage);
                                }
                            }
                        } else {
                            ToastHelper.INSTANCE.show(errMessage);
                        }

                    }
                    if (error.code == 0) {
                        error.printStackTrace();
                    }

                    if (handler != null) {
                        handler.onError(error);
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(o);
                    }
                    // A failure while storing is printed and ignored; the callback has already
                    // received the result.
                    if (tag.equals("RECEIVE")) {
                        JSONObject js = new JSONObject(params);
                        try {
                            HttpCacheManager.getInstance().saveReceiveCache(path, js.toString(), o.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        requests.add(call);
        // Always sent with requestGet; unlike requestFromCacheOrNetwork there is no file upload
        // here.
        call.requestGet(path, params, model);
        return call;
    }
}

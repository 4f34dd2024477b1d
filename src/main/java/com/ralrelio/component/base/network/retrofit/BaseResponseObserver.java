/*
 * Turns each ApiResponse into a subclass callback: onNext passes the data of a status-0 response
 * to onSuccess and routes any other status into onError as an ApiException, first posting a
 * LogoutEvent for 404 or storing server-time offsets for 201. onError may toast when
 * showErrorToast is set, logs, and hands subclasses an ApiException through onRequestError, which
 * by default calls onErrorHandled. With a Lifecycle, the Disposable saved in onSubscribe is
 * disposed on ON_DESTROY.
 */
package com.ralrelio.component.base.network.retrofit;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.model.event.LogoutEvent;
import com.ralrelio.zztcp.ZLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketTimeoutException;

import unnamed.ApiException;
import unnamed.ApiResponse;
import unnamed.AppContextHolder;
import unnamed.NetworkReachabilityManager;
import unnamed.ToastHelper;
import unnamed.TimeUtil;
import io.reactivex.Observer;
import de.greenrobot.event.EventBus;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseResponseObserver<T>
        implements Observer<ApiResponse<T>> {

    /**
     * When false, onError shows no toast for any failure, ApiException or not.
     */
    public final boolean showErrorToast;
    /**
     * Null until onSubscribe runs, so an ON_DESTROY before subscription disposes nothing.
     */
    public Disposable disposable;

    public BaseResponseObserver() {
        // Mask 3 sets both default bits, so life becomes null and showErrorToast becomes true,
        // whatever the false here says.
        this(null, false, 3, null);
    }

    public BaseResponseObserver(Lifecycle life, boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        if (life != null) {
            life.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public final void onDestroy() {
                    if (disposable != null) disposable.dispose();
                }
            });
        }
    }

    /** The Kotlin form with showErrorToast left at its default (true). */
    public BaseResponseObserver(Lifecycle life) {
        this(life, true);
    }

    /**
     * Bit 1 of mask swaps life for null and bit 2 swaps showErrorToast for true; for example, mask
     * 2 keeps life and forces toasts on.
     */
    public BaseResponseObserver(Lifecycle life, boolean showErrorToast, int mask, DefaultConstructorMarker marker) {
        this(((mask & 1) != 0 ? null : life), ((mask & 2) != 0 ? true : showErrorToast));
    }


    @Override
    public final void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        onSubscribed(disposable);
    }

    public void onSubscribed(Disposable disposable) {
    }

    @Override
    public final void onNext(ApiResponse<T> t) {
        if (t.getStatus() == 0) {
            String requestId = t.getRequestId();
            ZLog.logI("network request", "response success requestId:" + requestId);
            onSuccess(t.getData());
        } else {
            if (t.getStatus() == 404) {
                // Post logout event
                EventBus.getDefault().post(new LogoutEvent());
            } else {
                if (t.getStatus() == 201) {
                    long currentTimeInSeconds = System.currentTimeMillis() / 1000;
                    Long serverTime = t.getTimestamp();
                    // The timestamp is treated as seconds and falls back to local time when null,
                    // which gives a difference of 0. For example, server 1000 and local 990 store
                    // setTimeDiff(10) and setTimeDiff2(1000).
                    long serverTimeInSeconds = serverTime != null ? serverTime : currentTimeInSeconds;
                    // Deviate time
                    TimeUtil.setTimeDiff(serverTimeInSeconds - currentTimeInSeconds);
                    // Server time
                    TimeUtil.setTimeDiff2(serverTimeInSeconds);
                }
            }
            // Every non-zero status ends here, 404 and 201 included; the message is what onError
            // may toast, and the detail string is what it logs.
            onError(new ApiException(t.getMessage(),
                    "request_id:" + t.getRequestId() + ",code:" + t.getStatus() + ",message:" + t.getMessage()));
        }
    }

    public abstract void onSuccess(T t);

    @Override
    public final void onError(Throwable e) {
        Context context = AppContextHolder.context;
        String serverErrorInfo = context.getResources().getString(R.string.net_error_server_err);
        boolean appException = (e instanceof ApiException);
        boolean notEmptyMessage = false;
        // An ApiException with toasts off falls through to the else branch, where the
        // showErrorToast check skips every toast.
        if (appException && showErrorToast) {
            // application exception, show its message as toast
            String message = e.getMessage();
            if (message != null) {
                notEmptyMessage = (message.length() > 0);
            }
            if (notEmptyMessage) {
                ToastHelper.INSTANCE.showToast(message);
            }
        } else {
            if (showErrorToast) {
                // Connectivity is checked before the exception type, so with no network a timeout
                // still shows the disconnect text; unmatched failures keep the server-error text.
                if (!NetworkReachabilityManager.getInstance().isConnected()) {
                    serverErrorInfo = AppContextHolder.context.getResources().getString(R.string.net_error_disconnect);
                } else if (e instanceof SocketTimeoutException) {
                    serverErrorInfo = AppContextHolder.context.getResources().getString(R.string.net_error_timeout);
                } else if (e instanceof IllegalArgumentException) {
                    serverErrorInfo = AppContextHolder.context.getResources().getString(R.string.net_error_data_err);
                }
                ToastHelper.INSTANCE.showToast(serverErrorInfo);
            }
        }

        if (appException && !TextUtils.isEmpty(((ApiException) e).getErrorDetail())) {
            ZLog.logE("network request error", ((ApiException) e).getErrorDetail());
        } else {
            e.printStackTrace();
        }
        // Wrapping means onRequestError always receives an ApiException with an empty detail. Its
        // message is the chosen toast text, or the generic server-error text when toasts are off.
        if (!appException) {
            e = new ApiException(serverErrorInfo, "");
        }
        // For a wrapped failure this logs the wrapper's own stack trace; the original's went to
        // printStackTrace above.
        logStackTrace(e);
        onRequestError(e);
    }

    public final void logStackTrace(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        ZLog.logE("network request error", stringWriter.toString());
        printWriter.close();
    }

    @Override
    public final void onComplete() {
        onRequestComplete();
    }

    public void onRequestError(Throwable e) {
        onErrorHandled(e);
    }

    /**
     * The other name subclasses give the error hook: called by onRequestError unless a subclass
     * replaces that.
     */
    public void onErrorHandled(Throwable e) {
    }

    public void onRequestComplete() {
    }
}

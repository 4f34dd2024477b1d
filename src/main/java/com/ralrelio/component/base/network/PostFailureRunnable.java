/*
 * Main-thread step after a failed postJson call: it logs the URL, then hands the IOException to
 * the client's listener, wrapped in an ApiError whose code is 0. With no listener, the failure is
 * only logged.
 */
package com.ralrelio.component.base.network;

import com.ralrelio.zztcp.ZLog;

import java.io.IOException;

import unnamed.Logger;

public class PostFailureRunnable implements Runnable {

    public final PostCallback callback;
    public final IOException exception;

    public PostFailureRunnable(PostCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        Logger.e("url is ~ " + callback.url + " failed");
        ZLog.logE("HttpRequest", "post url: " + callback.url + " net work failed");
        BaseHTTPClient.ResponseListener listener = this.callback.client.listener;
        if (listener != null) {
            listener.onResult(null, callback.client.new ApiError(exception));
        }
    }
}

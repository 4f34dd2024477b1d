/*
 * Main-thread step after a failed upload. It notifies the listener first, with an ApiError of code
 * 0 wrapping the IOException, and then logs the URL. With no listener, only the log lines run.
 */
package com.ralrelio.component.base.network;

import com.ralrelio.zztcp.ZLog;

import java.io.IOException;

import unnamed.Logger;

public class UploadFailureRunnable implements Runnable {
    public final UploadCallback callback;
    public final IOException exception;

    public UploadFailureRunnable(UploadCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        BaseHTTPClient.ResponseListener listener = this.callback.client.listener;
        if (listener != null) {
            listener.onResult(null, callback.client.new ApiError(exception));
        }
        Logger.e("url is ~ " + callback.url + " failed");
        ZLog.logE("HttpRequest", " post url: " + callback.url + " net work failed");
    }
}

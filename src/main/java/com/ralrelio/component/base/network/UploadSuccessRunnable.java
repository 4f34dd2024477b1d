/*
 * Main-thread step that hands a parsed, null-stripped upload response, together with the caller's
 * response class, to the client's onSuccess.
 */
package com.ralrelio.component.base.network;

import org.json.JSONObject;

public class UploadSuccessRunnable implements Runnable {

    public final UploadCallback callback;
    public final JSONObject json;

    public UploadSuccessRunnable(UploadCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run() {
        this.callback.client.onSuccess(json, callback.responseClass);
    }
}

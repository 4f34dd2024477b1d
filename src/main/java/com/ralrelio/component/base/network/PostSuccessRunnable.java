/*
 * Main-thread step that passes a parsed, null-stripped response, together with the caller's
 * response class, to the client's onSuccess.
 */
package com.ralrelio.component.base.network;

import org.json.JSONObject;

public class PostSuccessRunnable implements Runnable {

    public final PostCallback callback;
    public final JSONObject json;

    public PostSuccessRunnable(PostCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        this.callback.client.onSuccess(json, callback.responseClass);
    }
}

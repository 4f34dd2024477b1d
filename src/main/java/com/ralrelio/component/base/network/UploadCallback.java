/*
 * OkHttp callback for postMultipart that mirrors PostCallback. A 200 reply is logged, parsed as a
 * JSON object, stripped of nulls, and posted to the main thread as an UploadSuccessRunnable. Any
 * other status, an unparsable body, or a transport failure ends at the client's listener as an
 * ApiError.
 */
package com.ralrelio.component.base.network;

import android.os.Handler;

import com.ralrelio.zztcp.ZLog;

import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UploadCallback implements Callback {

    public final BaseHTTPClient client;

    public final String url;

    public final long startTime;

    public final Class responseClass;

    public UploadCallback(BaseHTTPClient client, String url, long start, Class responseClass) {
        this.client = client;
        this.url = url;
        this.startTime = start;
        this.responseClass = responseClass;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            int code = response.code();
            long duration = Calendar.getInstance().getTimeInMillis() - startTime;
            // Only exactly 200 succeeds; every other code goes to reportError with a message such
            // as "http code:500".
            if (code == 200) {
                // string() consumes and closes the body, so only the error branch calls close()
                // itself.
                String bodyStr = response.body().string();
                Logger.logJson(bodyStr, "url is : " + url + ", duration: " + duration + "ms" + "\n" + "response is : ");
                ZLog.logI("Http", " post url: " + url + ", duration: " + duration + "ms" + " success");
                JSONObject jsonObject = new JSONObject(bodyStr);
                BaseHTTPClient.stripNulls(client, jsonObject);
                new Handler(BaseHTTPClient.appContext.getMainLooper()).post(new UploadSuccessRunnable(this, jsonObject));
            } else {
                ZLog.logE("Http", " post url: " + url + ", duration: " + duration + "ms" + " error code:" + code);
                response.close();
                BaseHTTPClient.notifyError(client, client.new NetworkException("http code:" + code));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            BaseHTTPClient.notifyError(client, client.new NetworkException("json error:" + e.getMessage()));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) { // Error handling should be posted to the main thread
        // Timeouts and other transport errors arrive here instead of onResponse.
        new Handler(BaseHTTPClient.appContext.getMainLooper()).post(new UploadFailureRunnable(this, e));
    }
}

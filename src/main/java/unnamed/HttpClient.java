/*
 * Keeps upload settings in static fields that setters fill and getters read back, each null until
 * its setter runs, and sends requests through one shared OkHttpClient. enqueue returns at once;
 * the callback runs later on an OkHttp worker thread, not on the caller's thread.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The statistics module's HTTP access: where events are uploaded (set by
 * MonitorBuilder.configure) and one client that sends them.
 */
public final class HttpClient {
    /**
     * One client for every upload, so its connection pool and dispatcher threads are reused across
     * requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static String appKey;
    private static String appSecret;
    private static String bucket;
    private static String environment;
    private static String baseUrl;

    private HttpClient() {
    }

    public static void setAppKeyAndSecret(String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    public static void setBucket(String value) {
        bucket = value;
    }

    public static void setEnvironment(String value) {
        environment = value;
    }

    public static void setBaseUrl(String value) {
        baseUrl = value;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getBucket() {
        return bucket;
    }

    public static String getEnvironment() {
        return environment;
    }

    /**
     * The upload address: the base URL that configure gave.
     */
    public static String getUrl() {
        // Null until setBaseUrl has been called.
        return baseUrl;
    }

    public static void enqueue(Request request, final HttpCallback callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response is closed once the callback returns, even if it throws, so the body
                // must be read inside onResponse; onFailure has no response to close.
                try {
                    callback.onResponse(call, response);
                } finally {
                    response.close();
                }
            }
        });
    }
}

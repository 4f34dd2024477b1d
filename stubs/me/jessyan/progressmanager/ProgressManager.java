// Stand-in for ProgressManager (me.jessyan.progressmanager.ProgressManager): with(builder) puts the
// manager's network interceptor on an OkHttpClient.Builder and hands the builder back. The library
// wraps request and response bodies there to report progress to the listeners registered for a
// url; the app registers none, so every call passes through the interceptor unchanged.
package me.jessyan.progressmanager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static volatile ProgressManager instance;

    private final Interceptor interceptor = chain -> chain.proceed(chain.request());

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }
}

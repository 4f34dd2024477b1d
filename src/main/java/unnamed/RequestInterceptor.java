package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {

    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // OkHttp 3.14 has opened this call's exchange before network interceptors run, so the
        // request is passed on unchanged.
        return chain.proceed(chain.request());
    }
}

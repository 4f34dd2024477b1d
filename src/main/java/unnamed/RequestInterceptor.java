package unnamed;

import java.io.IOException;

public final class RequestInterceptor implements Interceptor {

    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        // Starts the exchange for this call, then proceeds on a copy of the chain that carries it.
        // The request is passed on unchanged.
        return RealInterceptorChain.copy(realInterceptorChain, 0, realInterceptorChain.call().initExchange(realInterceptorChain), null, 0, 0, 0, 61, null)
                .proceed(realInterceptorChain.request());
    }
}

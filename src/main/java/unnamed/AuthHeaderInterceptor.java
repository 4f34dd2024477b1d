package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import java.io.IOException;
import java.util.TreeMap;

/**
 * Adds a User-Agent header, common parameters and an auth token to form and multipart requests.
 */
public final class AuthHeaderInterceptor implements HttpInterceptor {

    @Override
    public HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        HttpRequest request = chain.request();
        HttpRequestBody body = request.body();
        // Other bodies, including none, pass through with no header and no parameters added.
        if (!(body instanceof FormRequestBody) && !(body instanceof MultipartRequestBody)) {
            HttpResponse response = chain.proceed(request);
            return response;
        }
        HttpRequest.Builder builder = request.newBuilder();
        CommonParams commonParams = CommonParams.INSTANCE;
        builder.header("User-Agent", commonParams.userAgent());
        // TreeMap keeps the parameters sorted by key, so the rebuilt body lists them in key order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (body instanceof FormRequestBody) {
            FormDataKt.collectFormParams((FormRequestBody) body, treeMap);
        } else if (body instanceof MultipartRequestBody) {
            FormDataKt.collectMultipartParams((MultipartRequestBody) body, treeMap);
        }
        commonParams.addCommonParams(treeMap);
        String timestamp = treeMap.get("timestamp");
        // A timestamp that is not numeric throws a NumberFormatException here.
        Long timestampValue = timestamp != null ? Long.valueOf(Long.parseLong(timestamp)) : null;
        Intrinsics.checkNotNull(timestampValue);
        String authToken = AuthTokens.create(timestampValue, HttpConfig.authKey);
        // An empty token leaves the header off, and the request is still sent.
        if (!TextUtils.isEmpty(authToken)) {
            if (StringUtils.contains$default(request.url().toString(), "/init", false, 2, null)) {
                Logger.log("Chs-Auth-Token", "auth token attached to /init request");
            }
            Intrinsics.checkNotNullExpressionValue(authToken, "authToken");
            builder.header("Chs-Auth-Token", authToken);
        }
        if (body instanceof FormRequestBody) {
            // The form body is rebuilt from the map alone.
            body = FormDataKt.addFormParams(new FormRequestBody.Builder(null, 1, null), treeMap).build();
        } else if (body instanceof MultipartRequestBody) {
            // The multipart body keeps its original type and its extra parts.
            body = FormDataKt.addParts(FormDataKt.addMultipartParams(new MultipartRequestBody.Builder(null, 1, null).setType(((MultipartRequestBody) body).type()), treeMap), FormDataKt.extraParts((MultipartRequestBody) body)).build();
        } else {
            throw new IllegalStateException("should not reach this!");
        }
        builder.method(request.method(), body);
        HttpResponse response = chain.proceed(builder.build());
        return response;
    }
}

/*
 * Rewrites outgoing form and multipart requests. It collects their parameters into a sorted map
 * and merges in the shared common parameters. It then derives an auth token from the merged
 * timestamp and the client app key. The request goes out with a rebuilt body, a User-Agent header
 * and the token header. Any other body, including none, passes through unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import android.text.TextUtils;

import java.io.IOException;
import java.util.TreeMap;

public final class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        RequestBody body = request.body();
        // A request with no body also lands here, since null fails both instanceof checks, so it
        // gets neither header.
        if (!(body instanceof FormBody) && !(body instanceof MultipartBody)) {
            Response response = chain.proceed(request);
            return response;
        }
        Request.Builder builder = request.newBuilder();
        CommonParams commonParams = CommonParams.INSTANCE;
        builder.header("User-Agent", commonParams.userAgent());
        // TreeMap keeps keys sorted, so the rebuilt body lists parameters in key order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (body instanceof FormBody) {
            FormDataKt.writeParamsTo((FormBody) body, treeMap);
        } else if (body instanceof MultipartBody) {
            FormDataKt.writeParamsTo((MultipartBody) body, treeMap);
        }
        commonParams.addCommonParams(treeMap);
        String timestamp = treeMap.get("timestamp");
        // The timestamp must exist after addCommonParams. If it is absent, checkNotNull throws
        // NullPointerException, and a non-numeric value throws NumberFormatException.
        Long timestampValue = timestamp != null ? Long.valueOf(Long.parseLong(timestamp)) : null;
        Intrinsics.checkNotNull(timestampValue);
        String authToken = TokenGenerator.generate(timestampValue, GameHttpClient.appKey);
        // A null or empty token leaves the header off, but the request still goes out.
        if (!TextUtils.isEmpty(authToken)) {
            if (request.url().toString().contains("/init")) {
                Logger.log("Chs-Auth-Token", "auth token attached to /init request");
            }
            Intrinsics.checkNotNullExpressionValue(authToken, "authToken");
            builder.header("Chs-Auth-Token", authToken);
        }
        if (body instanceof FormBody) {
            body = FormDataKt.addFormDataParts(new FormBody.Builder(), treeMap).build();
        } else if (body instanceof MultipartBody) {
            // Keeps the original multipart type, adds the map entries first, then appends the file
            // parts taken from the old body.
            body = FormDataKt.addFormDataParts(FormDataKt.addFormDataParts(new MultipartBody.Builder().setType(((MultipartBody) body).type()), treeMap), FormDataKt.getFileParts((MultipartBody) body)).build();
        } else {
            throw new IllegalStateException("should not reach this!");
        }
        builder.method(request.method(), body);
        return chain.proceed(builder.build());
    }
}

// Stand-in for xUtils3's org.xutils.http.request.UriRequest: one HTTP exchange, made with OkHttp.
// Only loopback hosts are reached (the app's servers are stand-ins on this machine); any other
// host fails with an IOException.
package org.xutils.http.request;

import org.xutils.common.util.IOUtil;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * xUtils3 makes UriRequest abstract, with subclasses for http, local files and assets; here this
 * one class handles only http(s), and sendRequest throws an IOException for any other address.
 */
public class UriRequest implements Closeable {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final RequestParams params;
    protected final String queryUrl;
    private Response response;
    private InputStream inputStream;

    public UriRequest(RequestParams params) {
        this.params = params;
        this.queryUrl = buildQueryUrl(params);
    }

    private static String buildQueryUrl(RequestParams params) {
        String uri = params.getUri();
        HttpUrl url = uri == null ? null : HttpUrl.parse(uri);
        if (url == null) {
            return uri;
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (String[] pair : params.getQueryStringParams()) {
            builder.addQueryParameter(pair[0], pair[1]);
        }
        HttpMethod method = params.getMethod();
        if (method == null || !HttpMethod.permitsRequestBody(method)) {
            for (Object[] pair : params.getBodyParams()) {
                if (!(pair[1] instanceof File)) {
                    builder.addQueryParameter((String) pair[0], (String) pair[1]);
                }
            }
        }
        return builder.build().toString();
    }

    public RequestParams getParams() {
        return params;
    }

    public String getRequestUri() {
        return queryUrl;
    }

    public String getCacheKey() {
        return queryUrl;
    }

    public void sendRequest() throws IOException {
        HttpUrl url = queryUrl == null ? null : HttpUrl.parse(queryUrl);
        if (url == null) {
            throw new IOException("Not an http(s) address: " + queryUrl);
        }
        if (!isLoopback(url.host())) {
            throw new IOException("Only loopback hosts are reachable here, not " + url.host());
        }
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        HttpMethod method = params.getMethod() == null ? HttpMethod.GET : params.getMethod();
        builder.method(method.name(), HttpMethod.permitsRequestBody(method) ? body() : null);
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(params.getReadTimeout(), TimeUnit.MILLISECONDS)
                .build();
        response = client.newCall(builder.build()).execute();
    }

    private RequestBody body() {
        if (params.getBodyContent() != null) {
            String type = params.isAsJsonContent() ? "application/json" : "text/plain";
            return RequestBody.create(MediaType.parse(type + ";charset=" + params.getCharset()), params.getBodyContent());
        }
        if (params.isMultipart()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] pair : params.getBodyParams()) {
                if (pair[1] instanceof File) {
                    File file = (File) pair[1];
                    multipart.addFormDataPart((String) pair[0], file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                } else if (pair[1] != null) {
                    multipart.addFormDataPart((String) pair[0], (String) pair[1]);
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Object[] pair : params.getBodyParams()) {
            if (pair[1] != null) {
                form.add((String) pair[0], (String) pair[1]);
            }
        }
        return form.build();
    }

    static boolean isLoopback(String host) {
        if ("localhost".equalsIgnoreCase(host)) {
            return true;
        }
        if (!host.matches("[0-9.]+") && !host.contains(":")) {
            return false;
        }
        try {
            return InetAddress.getByName(host).isLoopbackAddress();
        } catch (IOException e) {
            return false;
        }
    }

    private void checkSent() throws IOException {
        if (response == null) {
            sendRequest();
        }
    }

    public int getResponseCode() throws IOException {
        checkSent();
        return response.code();
    }

    public String getResponseMessage() throws IOException {
        checkSent();
        return response.message();
    }

    public long getContentLength() {
        return response == null || response.body() == null ? -1 : response.body().contentLength();
    }

    public String getResponseHeader(String name) {
        return response == null ? null : response.header(name);
    }

    public InputStream getInputStream() throws IOException {
        checkSent();
        if (inputStream == null) {
            inputStream = response.body().byteStream();
        }
        return inputStream;
    }

    @Override
    public void close() {
        IOUtil.closeQuietly(inputStream);
        if (response != null) {
            IOUtil.closeQuietly(response);
        }
    }

    @Override
    public String toString() {
        return queryUrl;
    }
}

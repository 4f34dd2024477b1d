// Stand-in for LoggingInterceptor (com.ihsanbal.logging.LoggingInterceptor): an OkHttp interceptor
// that writes each request and its response to the Android log, under the request and response
// tags and at the log priority set on its Builder, in as much detail as its Level says.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private static final long MAX_BODY = 250_000L;

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = builder.level;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder();
        out.append("--> ").append(request.method()).append(' ').append(request.url());
        if (level == Level.HEADERS || level == Level.BODY) {
            appendHeaders(out, request.headers());
        }
        RequestBody requestBody = request.body();
        if (level == Level.BODY && requestBody != null) {
            if (requestBody.contentType() != null) {
                out.append("\nContent-Type: ").append(requestBody.contentType());
            }
            if (requestBody.isDuplex() || requestBody.isOneShot() || requestBody.contentLength() > MAX_BODY) {
                out.append("\n(body omitted)");
            } else {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                out.append('\n').append(buffer.readUtf8());
            }
        }
        log(builder.requestTag, out.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log(builder.responseTag, "<-- HTTP FAILED: " + e + " " + request.url());
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        out.setLength(0);
        out.append("<-- ").append(response.code());
        if (!response.message().isEmpty()) {
            out.append(' ').append(response.message());
        }
        out.append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (level == Level.HEADERS || level == Level.BODY) {
            appendHeaders(out, response.headers());
        }
        if (level == Level.BODY && response.body() != null) {
            out.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        log(builder.responseTag, out.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder out, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            out.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private void log(String tag, String message) {
        // Each request or response goes out as one Log.println entry holding all its lines, so a
        // long body can be cut at the log's entry size; the library prints its output line by line
        // in a framed layout.
        Log.println(builder.type, tag, message);
    }

    public static class Builder {
        private Level level = Level.BASIC;
        private int type = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public Builder() {
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** The Android log priority (Log.VERBOSE ... Log.ASSERT) the calls are written at. */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}

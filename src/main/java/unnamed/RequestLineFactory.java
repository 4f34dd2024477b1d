/*
 * Builds an HTTP/1.1 request line of the form "METHOD target HTTP/1.1". The target is the whole
 * URL for a non-HTTPS request sent through an HTTP proxy, and the encoded path plus query
 * otherwise.
 */
package unnamed;

import java.net.Proxy;

import kotlin.jvm.internal.Intrinsics;

public final class RequestLineFactory {
    public static final RequestLineFactory INSTANCE = new RequestLineFactory();

    public final String requestLine(final HttpRequest request, Proxy.Type proxyType) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(proxyType, "proxyType");
        String line = new StringBuilder().append(request.method()).append(' ').append(INSTANCE.usesProxy(request, proxyType) ? request.url() : INSTANCE.pathWithQuery(request.url())).append(" HTTP/1.1").toString();
        Intrinsics.checkExpressionValueIsNotNull(line, "StringBuilder().apply(builderAction).toString()");
        return line;
    }

    public final boolean usesProxy(HttpRequest request, Proxy.Type proxyType) {
        // HTTPS requests, and any proxy type other than HTTP, give false, so the path form is
        // used.
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }

    public final String pathWithQuery(RequestUrl url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // Path "/a" with query "b=1" gives "/a?b=1". A null query gives "/a", and an empty query
        // gives "/a?".
        return query != null ? path + "?" + query : path;
    }
}

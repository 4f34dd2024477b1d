// Stand-in for xUtils3's org.xutils.http.HttpMethod.
package org.xutils.http;

/**
 * No MOVE, COPY, TRACE or CONNECT, unlike xUtils3.
 */
public enum HttpMethod {
    GET, POST, PUT, PATCH, HEAD, DELETE, OPTIONS;

    public static boolean permitsRequestBody(HttpMethod method) {
        return method == POST || method == PUT || method == PATCH || method == DELETE;
    }
}

// Stand-in for LoggingInterceptor (com.ihsanbal.logging.Level): how much of each call is logged.
package com.ihsanbal.logging;

public enum Level {
    /** Nothing is logged. */
    NONE,
    /** The request line and the response status line with the call's time. */
    BASIC,
    /** BASIC plus the request and response headers. */
    HEADERS,
    /** HEADERS plus the request and response bodies. */
    BODY
}

/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.ralrelio.dp_statistic.exception;

public class XdpToolsException extends RuntimeException {
    public XdpToolsException(String message) {
        super(message);
    }
}

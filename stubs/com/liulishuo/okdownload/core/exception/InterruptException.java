// Stand-in for OkDownload (com.liulishuo.okdownload.core.exception.InterruptException): the signal a
// download's reader throws when the task was cancelled, so the fetch loop stops.
package com.liulishuo.okdownload.core.exception;

import java.io.IOException;

public class InterruptException extends IOException {
    public static final InterruptException SIGNAL = new InterruptException() {
        @Override
        public void printStackTrace() {
            throw new IllegalAccessError("Stack is ignored for signal");
        }
    };

    private InterruptException() {
        super("Interrupted");
    }
}

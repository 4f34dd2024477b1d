// Stand-in for florent37's InlineActivityResult com.github.florent37.inlineactivityresult.Result:
// the outcome of an activity started for a result.
package com.github.florent37.inlineactivityresult;

import android.content.Intent;

public class Result {
    private final InlineActivityResult inlineActivityResult;
    private final int requestCode;
    private final int resultCode;
    private final Intent data;
    private Throwable cause;

    public Result(InlineActivityResult inlineActivityResult, int requestCode, int resultCode, Intent data) {
        this.inlineActivityResult = inlineActivityResult;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public Result(InlineActivityResult inlineActivityResult, Throwable cause) {
        this(inlineActivityResult, 0, 0, null);
        this.cause = cause;
    }

    public InlineActivityResult getInlineActivityResult() {
        return inlineActivityResult;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    public Throwable getCause() {
        return cause;
    }
}

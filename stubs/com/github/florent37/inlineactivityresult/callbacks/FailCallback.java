// Stand-in for florent37's InlineActivityResult com.github.florent37.inlineactivityresult.callbacks.FailCallback.
package com.github.florent37.inlineactivityresult.callbacks;

import com.github.florent37.inlineactivityresult.Result;

public interface FailCallback {
    void onFailed(Result result);
}

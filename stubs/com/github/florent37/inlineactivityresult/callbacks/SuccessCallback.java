// Stand-in for florent37's InlineActivityResult com.github.florent37.inlineactivityresult.callbacks.SuccessCallback.
package com.github.florent37.inlineactivityresult.callbacks;

import com.github.florent37.inlineactivityresult.Result;

public interface SuccessCallback {
    void onSuccess(Result result);
}

// Stand-in for florent37's InlineActivityResult
// com.github.florent37.inlineactivityresult.request.RequestActivityForResult: starts an intent
// (with optional activity options) for a result.
package com.github.florent37.inlineactivityresult.request;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class RequestActivityForResult implements Request {
    private final Intent intent;
    private final Bundle options;

    public RequestActivityForResult(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }

    @Override
    public void execute(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent, requestCode, options);
    }
}

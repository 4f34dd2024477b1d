// Stand-in for florent37's InlineActivityResult com.github.florent37.inlineactivityresult.request.RequestFabric.
package com.github.florent37.inlineactivityresult.request;

import android.content.Intent;
import android.os.Bundle;

public class RequestFabric {
    public static Request create(Intent intent) {
        return new RequestActivityForResult(intent, null);
    }

    public static Request create(Intent intent, Bundle options) {
        return new RequestActivityForResult(intent, options);
    }
}

// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.callback.InterceptorCallback): how an interceptor lets a navigation go on or stops it.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {
    void onContinue(Postcard postcard);

    void onInterrupt(Throwable exception);
}

// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.callback.NavigationCallback): told what became of a navigation.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface NavigationCallback {
    void onFound(Postcard postcard);

    void onLost(Postcard postcard);

    void onArrival(Postcard postcard);

    void onInterrupt(Postcard postcard);
}

// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.template.IProvider): a service the router creates once, initialises and hands out by path or interface.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}

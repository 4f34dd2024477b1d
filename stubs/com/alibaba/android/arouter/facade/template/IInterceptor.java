// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.template.IInterceptor): a step that every activity navigation passes before it starts; it continues or interrupts the navigation.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor extends IProvider {
    void process(Postcard postcard, InterceptorCallback callback);
}

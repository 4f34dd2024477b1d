// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.template.IInterceptorGroup): a generated table of the interceptors of one module, keyed by priority.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IInterceptorGroup {
    void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptor);
}

// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.template.IRouteRoot): a generated table of the groups of one module.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}

// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.template.IRouteGroup): a generated table of the routes of one group.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}

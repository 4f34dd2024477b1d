// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.template.IProviderGroup): a generated table of the providers of one module, keyed by interface name.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}

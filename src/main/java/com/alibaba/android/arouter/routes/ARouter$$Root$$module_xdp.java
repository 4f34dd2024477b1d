/*
 * Maps the "chs" group to its group class; the module_xdp providers register paths under "/chs/",
 * which fall in this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_xdp implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("chs", ARouter$$Group$$chs.class);
  }
}

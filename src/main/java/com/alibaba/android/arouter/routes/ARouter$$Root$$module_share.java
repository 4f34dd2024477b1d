/*
 * Maps the group name "moduleShare" to the class whose loadInto adds that group's four routes,
 * used when a "/moduleShare/..." path is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_share implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("moduleShare", ARouter$$Group$$moduleShare.class);
  }
}

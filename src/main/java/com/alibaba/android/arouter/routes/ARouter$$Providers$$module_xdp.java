package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.FirebaseAnalyticsService;
import unnamed.UpdateServiceImpl;
import unnamed.XdpUrlServiceImpl;

/**
 * Providers for the "chs" group, keyed by interface name. ARouter creates one instance per
 * implementation and reuses it for later lookups of the same interface.
 */
public class ARouter$$Providers$$module_xdp implements IProviderGroup {
  /**
   * Load providers map.
   *
   * @param providers the map of providers, you should put the nodes into this map
   *                  key: Class Name of Interface
   *                  value: Instance of metas
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path in each meta must keep the "/chs/" prefix so it matches the group registered in
    // ARouter$$Root$$module_xdp.
    providers.put("com.ralrelio.component.base.utils.firebase.IFirebaseAnalyticsService", RouteMeta.build(RouteType.PROVIDER, FirebaseAnalyticsService.class, "/chs/FirebaseAnalyticsService", "chs", null, -1, Integer.MIN_VALUE));
    providers.put("com.ralrelio.xiaodupi.api.update.IModuleUpdateService", RouteMeta.build(RouteType.PROVIDER, UpdateServiceImpl.class, "/chs/UpdateService", "chs", null, -1, Integer.MIN_VALUE));
    providers.put("com.ralrelio.xiaodupi.api.xdpUrl.IModuleXdpUrlService", RouteMeta.build(RouteType.PROVIDER, XdpUrlServiceImpl.class, "/chs/XdpUrlService", "chs", null, -1, Integer.MIN_VALUE));
  }
}

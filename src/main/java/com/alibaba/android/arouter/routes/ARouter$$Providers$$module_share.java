package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.GooglePayServiceProvider;
import unnamed.ShareManager;
import unnamed.ShareAnalyticService;

/**
 * Lets callers fetch a provider by its interface class. The key is that interface's fully
 * qualified name, stored as a plain string.
 */
public class ARouter$$Providers$$module_share implements IProviderGroup {
  /**
   * Load providers map.
   *
   * @param providers the map of providers, you should put the nodes into this map
   *                  key: Class Name of Interface
   *                  value: Instance of metas
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The compiler does not check these strings. Renaming or moving an interface breaks its lookup
    // without any build error, and it only fails at run time.
    providers.put("com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService", RouteMeta.build(RouteType.PROVIDER, ShareAnalyticService.class, "/moduleShare/AnalyticService", "moduleShare", null, -1, Integer.MIN_VALUE));
    providers.put("com.ralrelio.share.api.pay.IModuleGooglePayService", RouteMeta.build(RouteType.PROVIDER, GooglePayServiceProvider.class, "/moduleShare/GooglePayService", "moduleShare", null, -1, Integer.MIN_VALUE));
    providers.put("com.ralrelio.share.api.shareKit.shareService.IModuleShareShareService", RouteMeta.build(RouteType.PROVIDER, ShareManager.class, "/moduleShare/ShareService", "moduleShare", null, -1, Integer.MIN_VALUE));
  }
}

/*
 * Registers the "moduleShare" group: three PROVIDER routes for service implementations and one
 * FRAGMENT route, each written into the router's route map under its navigation path. The three
 * provider classes also appear by interface name in the module_share provider index, with
 * mixed-case paths there.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrelio.share.pay.view.DPPayDialog;

import java.util.Map;

import unnamed.GooglePayServiceProvider;
import unnamed.ShareManager;
import unnamed.ShareAnalyticService;

public class ARouter$$Group$$moduleShare implements IRouteGroup {
  /**
   * Finds route metas in current group
   *
   * @param atlas  Map of route metas
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/moduleShare/AnalyticService", RouteMeta.build(RouteType.PROVIDER, ShareAnalyticService.class, "/moduleshare/analyticservice", "moduleshare", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShare/GooglePayService", RouteMeta.build(RouteType.PROVIDER, GooglePayServiceProvider.class, "/moduleshare/googlepayservice", "moduleshare", null, -1, Integer.MIN_VALUE));
    // Unlike its neighbours this entry is a FRAGMENT route, so the path "/moduleShare/PayService"
    // resolves to the DPPayDialog class rather than to a provider.
    atlas.put("/moduleShare/PayService", RouteMeta.build(RouteType.FRAGMENT, DPPayDialog.class, "/moduleshare/payservice", "moduleshare", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleShare/ShareService", RouteMeta.build(RouteType.PROVIDER, ShareManager.class, "/moduleshare/shareservice", "moduleshare", null, -1, Integer.MIN_VALUE));
  }
}

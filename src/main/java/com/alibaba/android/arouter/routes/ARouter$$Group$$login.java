/*
 * Registers four activity routes for the "login" group with ARouter: loadInto fills the route map
 * the router hands in, keyed by the path callers navigate to. A lookup of "/login/BindPhone", for
 * example, yields a RouteMeta pointing at BindPhoneActivity. The router reaches this class through
 * the root entry that maps "login" to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrelio.login.activity.BindEmailActivity;
import com.ralrelio.login.activity.BindPhoneActivity;
import com.ralrelio.login.activity.EmailSecurityVerificationActivity;
import com.ralrelio.login.activity.PhoneSecurityVerificationActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Finds route metas in current group
   *
   * @param atlas  Map of route metas
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep their mixed case while the stored path is lowercased; -1 and Integer.MIN_VALUE
    // fill the priority and extra slots of RouteMeta.build.
    atlas.put("/login/BindEmail", RouteMeta.build(RouteType.ACTIVITY, BindEmailActivity.class, "/login/bindemail", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/BindPhone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/login/bindphone", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/EmailSecurityVerification", RouteMeta.build(RouteType.ACTIVITY, EmailSecurityVerificationActivity.class, "/login/emailsecurityverification", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/PhoneSecurityVerification", RouteMeta.build(RouteType.ACTIVITY, PhoneSecurityVerificationActivity.class, "/login/phonesecurityverification", "login", null, -1, Integer.MIN_VALUE));
  }
}

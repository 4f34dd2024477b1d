/*
 * Registers six activity routes of the "moduleLogin" group into the route map the router passes
 * in, pairing each navigation path with its activity class. The module_login root points the
 * "moduleLogin" group name at this class, so these entries enter the map only when that group is
 * first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrelio.login.activity.CheckPasswordActivity;
import com.ralrelio.login.activity.DefaultLoginActivity;
import com.ralrelio.login.activity.EmailVerificationActivity;
import com.ralrelio.login.activity.SMSVerificationActivity;
import com.ralrelio.login.activity.UpdateEmailPasswordActivity;
import com.ralrelio.login.activity.UpdatePhonePasswordActivity;

import java.util.Map;

public class ARouter$$Group$$moduleLogin implements IRouteGroup {
  /**
   * Finds route metas in current group
   *
   * @param atlas  Map of route metas
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key is the exact string callers pass, e.g. "/moduleLogin/SMSVerificationActivity";
    // the path and group stored inside are the lowercased forms "/modulelogin/..." and
    // "modulelogin".
    atlas.put("/moduleLogin/EmailVerificationActivity", RouteMeta.build(RouteType.ACTIVITY, EmailVerificationActivity.class, "/modulelogin/emailverificationactivity", "modulelogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleLogin/SMSVerificationActivity", RouteMeta.build(RouteType.ACTIVITY, SMSVerificationActivity.class, "/modulelogin/smsverificationactivity", "modulelogin", null, -1, Integer.MIN_VALUE));
    // Keys from here on use a lowercase first letter after the group segment, unlike the two
    // above, so callers must match that spelling; put replaces any earlier entry under the same
    // key.
    atlas.put("/moduleLogin/checkPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, CheckPasswordActivity.class, "/modulelogin/checkpasswordactivity", "modulelogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleLogin/defaultLoginActivity", RouteMeta.build(RouteType.ACTIVITY, DefaultLoginActivity.class, "/modulelogin/defaultloginactivity", "modulelogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleLogin/updateEmailPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateEmailPasswordActivity.class, "/modulelogin/updateemailpasswordactivity", "modulelogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/moduleLogin/updatePhonePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePhonePasswordActivity.class, "/modulelogin/updatephonepasswordactivity", "modulelogin", null, -1, Integer.MIN_VALUE));
  }
}

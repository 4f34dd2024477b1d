/*
 * Wraps an analytics service that is looked up once through an ARouter route, and skips the lookup
 * when the cheese flavor is active. initialize must run first. Until it sets the static service,
 * onResume, onPause and trackPage do nothing. onResume calls the service's initialize, onPause
 * flushes it, and trackPage sets whether events are enabled for a page name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.utils.firebase.IFirebaseAnalyticsService;

public final class FirebaseAnalyticsHelper {
    public static IFirebaseAnalyticsService analyticsService;

    public static final FirebaseAnalyticsHelper instance = new FirebaseAnalyticsHelper();

    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Once the service is set, later calls do nothing. A null navigation result leaves it
        // null, so the next call repeats the lookup.
        if (!ChannelUtil.isCheeseFlavor() && analyticsService == null) {
            analyticsService = (IFirebaseAnalyticsService) ARouter.getInstance().build("/chs/FirebaseAnalyticsService").navigation();
            IFirebaseAnalyticsService iFirebaseAnalyticsService = analyticsService;
            if (iFirebaseAnalyticsService != null) {
                iFirebaseAnalyticsService.init(context);
            }
        }
    }

    public final void onResume() {
        IFirebaseAnalyticsService iFirebaseAnalyticsService = analyticsService;
        if (iFirebaseAnalyticsService != null) {
            iFirebaseAnalyticsService.initialize();
        }
    }

    public final void onPause() {
        IFirebaseAnalyticsService iFirebaseAnalyticsService = analyticsService;
        if (iFirebaseAnalyticsService != null) {
            iFirebaseAnalyticsService.flush();
        }
    }

    public final void trackPage(String pageName, boolean enable) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        IFirebaseAnalyticsService iFirebaseAnalyticsService = analyticsService;
        if (iFirebaseAnalyticsService != null) {
            iFirebaseAnalyticsService.setEventEnabled(pageName, enable);
        }
    }
}

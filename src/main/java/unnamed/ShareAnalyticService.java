/*
 * Share-module analytics service registered with ARouter that passes only allowlisted events to
 * EventTracker. trackEvent delegates with no params, and trackEventWithParams copies string params
 * into an Object map before tracking.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/moduleShare/AnalyticService")
public class ShareAnalyticService implements IModuleShareAnalyticService {

    /**
     * Public mutable list filled once at class load. contains uses exact, case-sensitive
     * String.equals matching.
     */
    public static ArrayList<String> allowedEvents = new ArrayList<String>();
    static {
        allowedEvents.add("share_click");
        allowedEvents.add("expand_click");
        allowedEvents.add("become_activity");
    }

    /**
     * Nothing to set up; the context is ignored.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void trackEvent(String screenName) {
        trackEventWithParams(screenName, null);
    }

    @Override
    public void trackEventWithParams(String event, Map<String, String> params) {
        //仅上报白名单中的事件
        if (!allowedEvents.contains(event)) {
            return;
        }

        // An IllegalArgumentException from the copy or the tracking call is logged as a warning
        // and swallowed, so callers never see it.
        try {
            HashMap<String, Object> requestParams = new HashMap<String, Object>();
            // With null params the loop is skipped and an empty map is tracked.
            if (params != null) {
                for (Map.Entry entry : params.entrySet()) {
                    requestParams.put((String) entry.getKey(), (String) entry.getValue());
                }
            }

            EventTracker.getInstance().trackCustomEvent(event, requestParams);
        } catch (IllegalArgumentException e) {
            Logger.w("统计参数key或value为null或空字符串");
        }
    }
}

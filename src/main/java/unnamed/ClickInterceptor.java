/*
 * Decides whether a view click is consumed. intercept first drops repeat clicks on the same view,
 * then looks up the view's key in the configured ClickEventModel. On a match it shows the event's
 * toast and routes to its redirect. A true result means the click was handled here, and false lets
 * it proceed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.util.SparseLongArray;
import android.view.View;

import com.ralrelio.xiaodupi.model.interceptor.ClickEvent;
import com.ralrelio.xiaodupi.model.interceptor.ClickEventModel;

public final class ClickInterceptor {

    public static ClickEventModel eventModel;
    public static final ClickInterceptor INSTANCE = new ClickInterceptor();
    public static final String TAG = ClickInterceptor.class.getSimpleName();
    /**
     * Holds the last accepted click time per view, keyed by view.hashCode(). A missing key reads
     * as 0, so a first click is never treated as fast.
     */
    public static final SparseLongArray lastClickTimes = new SparseLongArray();

    /**
     * Passing null clears the model, after which intercept only debounces and otherwise returns
     * false.
     */
    public final void setClickEventModel(ClickEventModel clickEventModel) {
        eventModel = clickEventModel;
        if (clickEventModel != null) {
            clickEventModel.listToMap();
        }
    }

    public final boolean intercept(View view, String hookTag) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(hookTag, "hookTag");
        String viewKey = ClickInvoker.getViewKey(view);
        Logger.d(TAG, "点击事件拦截(" + hookTag + ")，控件唯一标识: " + viewKey);
        int hashCode = view.hashCode();
        SparseLongArray sparseLongArray = lastClickTimes;
        long lastClickTime = sparseLongArray.get(hashCode);
        long currentTimeMillis = System.currentTimeMillis();
        // A second click on the same view within 400 ms is swallowed
        if (currentTimeMillis - lastClickTime <= 400) {
            Logger.d(TAG, "view:" + view + "is fast click, ignore!");
            return true;
        }
        // The time is recorded only for accepted clicks, so the window counts from the last
        // accepted one. Clicks at 1000, 1300 and 1450 ms give: 1000 accepted, 1300 ignored, and
        // 1450 accepted because 450 is more than 400.
        sparseLongArray.put(hashCode, currentTimeMillis);
        ClickEventModel clickEventModel = eventModel;
        if (clickEventModel == null) {
            return false;
        }
        Intrinsics.checkNotNull(clickEventModel);
        ClickEvent clickEvent = clickEventModel.getEventMap().get(viewKey);
        // Only views with a configured event are consumed. A blank toast or redirect is skipped,
        // but the click still counts as handled.
        if (clickEvent != null) {
            Logger.d(TAG, "onClickInterceptor intercept clickEvent.toast = " + clickEvent.getToast() + ", clickEvent.redirect = " + clickEvent.getRedirect());
            if (clickEvent.getToast() != null && !StringsKt.isBlank(clickEvent.getToast())) {
                ToastHelper.INSTANCE.show(clickEvent.getToast());
            }
            if (clickEvent.getRedirect() != null && !StringsKt.isBlank(clickEvent.getRedirect())) {
                UrlRouter.route(clickEvent.getRedirect(), view.getContext());
            }
            return true;
        }
        return false;
    }
}

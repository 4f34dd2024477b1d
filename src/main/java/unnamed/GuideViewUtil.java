/*
 * Helpers for placing guide overlays. createComponentView asks a GuideComponent for its view and
 * attaches MaskView layout parameters copied from the component's anchor ID, offsets, anchor side
 * and gravity. getViewRect turns a view's on-screen position and measured size into a Rect.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.ralrelio.xiaodupi.view.guideView.MaskView;

public final class GuideViewUtil {
    public static final GuideViewUtil INSTANCE = new GuideViewUtil();

    public static final View createComponentView(Context context, GuideComponent component) {
        Intrinsics.checkNotNullParameter(component, "component");
        View view = component.getView(context);
        // Size is wrap-content both ways; placement comes only from the values copied below.
        MaskView.LayoutParams layoutParams = new MaskView.LayoutParams(MaskView.LayoutParams.WRAP_CONTENT, MaskView.LayoutParams.WRAP_CONTENT);
        layoutParams.setAnchorId(component.getAnchorId());
        layoutParams.setOffsetX(component.getOffsetX());
        layoutParams.setOffsetY(component.getOffsetY());
        layoutParams.setAnchorSide(component.getAnchorSide());
        layoutParams.setGravity(component.getGravity());
        view.setLayoutParams(layoutParams);
        return view;
    }

    // Screen bounds of the view, shifted by the given offset.
    public static final Rect getViewRect(View view, int offsetX, int offsetY) {
        Intrinsics.checkNotNullParameter(view, "view");
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect();
        // Uses measured size, so the view must already be measured; at zero size the rect is
        // empty.
        rect.set(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
        // For example, a view at (100, 300) with offset (0, 80) ends with top 220.
        rect.offset(-offsetX, -offsetY);
        return rect;
    }
}

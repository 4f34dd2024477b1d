package unnamed;

import android.graphics.RectF;
import android.view.View;

/**
 * Small helpers for a view's visibility, alpha and on-screen bounds.
 */
public class ViewRectUtils {

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * The view's bounds in screen coordinates, comparable with MotionEvent raw positions.
     */
    public static RectF getScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}

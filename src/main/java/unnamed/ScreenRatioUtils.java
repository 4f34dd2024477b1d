package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views in proportion to the screen width, so the shop screens keep their look on every
 * screen: 0.5 is half the screen width. A negative value leaves that size or margin as it is.
 */
public final class ScreenRatioUtils {

    private ScreenRatioUtils() {
    }

    private static int scaled(View view, float ratio) {
        return (int) (DeviceUtils.getScreenWidth(view.getContext()) * ratio);
    }

    /** Width and height as fractions of the screen width. */
    public static void setSizeRatio(View view, float widthRatio, float heightRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (widthRatio >= 0) {
            params.width = scaled(view, widthRatio);
        }
        if (heightRatio >= 0) {
            params.height = scaled(view, heightRatio);
        }
        view.setLayoutParams(params);
    }

    /** Left, top, right and bottom margins as fractions of the screen width. */
    public static void setMarginRatio(View view, float left, float top, float right, float bottom) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (left >= 0) {
            params.leftMargin = scaled(view, left);
        }
        if (top >= 0) {
            params.topMargin = scaled(view, top);
        }
        if (right >= 0) {
            params.rightMargin = scaled(view, right);
        }
        if (bottom >= 0) {
            params.bottomMargin = scaled(view, bottom);
        }
        view.setLayoutParams(params);
    }
}

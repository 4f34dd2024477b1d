/*
 * Sizes views and sets their margins as fractions of the screen height, and only for views whose
 * layout params are RelativeLayout.LayoutParams. Width and horizontal margins also scale from
 * height.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

public class ViewSizer {

    @SuppressWarnings("WeakerAccess")
    public static void applySize(int screenHeight, View view, float widthFactor, float heightFactor) {
        if (view == null || view.getLayoutParams() == null || !(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (heightFactor > 0) {
            // The cast truncates, so 1000 times 0.3333 gives 333.
            params.height = (int) (screenHeight * heightFactor);
        }
        if (widthFactor > 0) {
            params.width = (int) (screenHeight * widthFactor);
        }
        view.setLayoutParams(params);
    }

    @SuppressWarnings("unused")
    public static void setSize(View view, float widthFactor, float heightFactor) {
        int height = DeviceUtils.getScreenHeight(view.getContext());
        applySize(height, view, widthFactor, heightFactor);
    }

    @SuppressWarnings("WeakerAccess")
    public static void applyMargins(int screenHeight, View view, float leftFactor, float topFactor, float rightFactor, float bottomFactor) {
        if (view == null || view.getLayoutParams() == null || !(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (leftFactor > 0) {
            params.leftMargin = (int) (screenHeight * leftFactor);
        }
        if (topFactor > 0) {
            params.topMargin = (int) (screenHeight * topFactor);
        }
        if (rightFactor > 0) {
            params.rightMargin = (int) (screenHeight * rightFactor);
        }
        if (bottomFactor > 0) {
            params.bottomMargin = (int) (screenHeight * bottomFactor);
        }
        view.setLayoutParams(params);
    }

    @SuppressWarnings("unused")
    public static void setMargins(View view, float leftFactor, float topFactor, float rightFactor, float bottomFactor) {
        int height = DeviceUtils.getScreenHeight(view.getContext());
        applyMargins(height, view, leftFactor, topFactor, rightFactor, bottomFactor);
    }
}

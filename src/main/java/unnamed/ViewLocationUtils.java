package unnamed;

import android.view.View;

/**
 * Sizes and positions of views.
 */
public final class ViewLocationUtils {

    private ViewLocationUtils() {
    }

    /**
     * Measures the view as large as its content wants (it need not be laid out yet) and returns
     * its width and height.
     */
    public static int[] measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /**
     * Where the view is on the screen: x and y of its top left corner.
     */
    public static int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}

// Stand-in for xUtils3's org.xutils.common.util.DensityUtil: dp/px conversions on the app's
// display metrics.
package org.xutils.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.xutils.x;

public final class DensityUtil {
    private DensityUtil() {
    }

    private static DisplayMetrics metrics() {
        // Falls back to the system display metrics when no app is set, whereas xUtils reads only
        // the app's resources.
        return x.app() != null ? x.app().getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * getDensity() + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / getDensity() + 0.5f);
    }
}

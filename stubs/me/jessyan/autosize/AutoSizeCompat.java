// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeCompat): the same density adaptation
// for a Resources object (called from Activity.getResources() overrides), on the main thread only.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.os.Looper;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        // Before AutoSizeConfig.init (the InitProvider) there are no device metrics to adapt from.
        if (Looper.myLooper() == Looper.getMainLooper() && AutoSizeConfig.getInstance().isInitialized()) {
            AutoSize.convert(resources, sizeInDp, isBaseOnWidth);
        }
    }
}

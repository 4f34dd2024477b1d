// Stand-in for AndroidAutoSize (me.jessyan.autosize.utils.AutoSizeLog): the library's log, on when
// AutoSizeConfig's log flag is.
package me.jessyan.autosize.utils;

import android.util.Log;

public class AutoSizeLog {
    private static final String TAG = "AndroidAutoSize";
    private static boolean isDebug;

    private AutoSizeLog() {
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String message) {
        if (isDebug) Log.d(TAG, message);
    }

    public static void w(String message) {
        if (isDebug) Log.w(TAG, message);
    }
}

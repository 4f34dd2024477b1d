// Stand-in for xUtils3's org.xutils.common.util.LogUtil: logs through android.util.Log, tagged
// with the calling class.
package org.xutils.common.util;

import android.util.Log;

public final class LogUtil {
    /**
     * Fixed tag and no debug check, unlike xUtils, which tags by calling class and logs only in
     * debug mode.
     */
    private static final String TAG = "xUtils";

    private LogUtil() {
    }

    public static void d(String content) {
        Log.d(TAG, content);
    }

    public static void d(String content, Throwable tr) {
        Log.d(TAG, content, tr);
    }

    public static void i(String content) {
        Log.i(TAG, content);
    }

    public static void w(String content) {
        Log.w(TAG, content);
    }

    public static void w(String content, Throwable tr) {
        Log.w(TAG, content, tr);
    }

    public static void e(String content) {
        Log.e(TAG, content);
    }

    public static void e(String content, Throwable tr) {
        Log.e(TAG, content, tr);
    }
}

package unnamed;

import android.util.Log;

/**
 * The HTTP DNS module's log: log lines only while debugging is on (HttpDnsManager.setDebug);
 * info and error lines always.
 */
public final class HttpDnsLogger {
    public static boolean debugEnabled = false;

    private HttpDnsLogger() {
    }

    public static void log(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

package unnamed;

import android.util.Log;

/**
 * Writes request errors to the log.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}

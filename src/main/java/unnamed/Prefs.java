package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The statistics module's own preferences (events waiting for upload), kept apart from the
 * app's. Reads give the default before MonitorBuilder.init has run; writes are then dropped.
 */
public final class Prefs {
    private static final String NAME = "dp_statistic";

    private Prefs() {
    }

    private static SharedPreferences prefs() {
        Context context = MonitorBuilder.getAppContext();
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}

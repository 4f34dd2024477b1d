package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Network state for the request cache: whether a network is up, and whether resending cached
 * requests has been set up (HttpCacheManager.start calls init).
 */
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();
    private static final String TAG = "ConfigManager";

    @SuppressLint("StaticFieldLeak")
    private Context appContext;

    private ConfigManager() {
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * True until init has run.
     */
    public boolean isDisabled() {
        return appContext == null;
    }

    /**
     * No network (or not set up): cached requests wait in the database for the next start.
     */
    public void handleUnavailable(Context context) {
        Log.i(TAG, "network unavailable, cached requests wait");
    }
}

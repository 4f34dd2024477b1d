package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Whether the user lets the app post notifications, which push needs.
 */
public final class PushSettings {
    private PushSettings() {
    }

    /**
     * False until the application context is known.
     */
    public static boolean isPushEnabled() {
        Context context = AppContextProvider.appContext;
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }
}

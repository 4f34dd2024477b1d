package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small helpers of the permission request (PermissionRequest, PermissionRequestHandler).
 */
public final class PermissionUtils {

    /** Permissions granted on a settings screen rather than by the runtime dialog. */
    public static final List<String> SPECIAL_PERMISSIONS = Arrays.asList(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.ACCESS_NOTIFICATION_POLICY",
            "android.permission.PACKAGE_USAGE_STATS",
            "android.permission.SCHEDULE_EXACT_ALARM",
            "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE");

    public static List<String> toList(String... permissions) {
        List<String> list = new ArrayList<>();
        if (permissions != null) {
            list.addAll(Arrays.asList(permissions));
        }
        return list;
    }

    /** The extra checks of a request run only in a debuggable build. */
    public static boolean isRationaleEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The activity behind context, or null when there is none. */
    public static Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Runs the handler's own action once every permission asked for is granted. */
    public static void notifyGranted(PermissionRequestHandler handler, List<String> permissions, boolean all) {
        if (all) {
            handler.onRationaleRequired(permissions, false);
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return intent != null && context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    public static boolean isSpecialPermission(String permission) {
        return SPECIAL_PERMISSIONS.contains(permission);
    }
}

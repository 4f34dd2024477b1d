/*
 * Gates and prepares a permission list. checkActivity and checkList return false to stop a
 * request. Each handle* method only logs a warning about a combination and leaves the list
 * unchanged. filterPermissions rewrites the list in place for the running Android version. Because
 * it removes and adds entries, the list must be mutable, such as the ArrayList that
 * PermissionUtils.toList builds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Checks and adjusts the permission list of a PermissionRequest before it is asked for. The
 * handle* steps run only in a debuggable build and report misuse in the log.
 */
public final class PermissionRequestHelper {
    public static final String READ_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String MANAGE_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    /** False when there is no live activity to ask from. */
    public static boolean checkActivity(Activity activity, boolean debug) {
        // Short-circuit order matters: activity is dereferenced only after the null test. A
        // finishing or destroyed activity counts as gone.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (debug) {
                Logger.w("PermissionRequest", "no live activity to request permissions from");
            }
            return false;
        }
        return true;
    }

    public static boolean checkList(List<String> permissions, boolean debug) {
        // Null and empty are both refused, so steps run after a true result can iterate the list
        // without a null check.
        if (permissions == null || permissions.isEmpty()) {
            if (debug) {
                Logger.w("PermissionRequest", "no permission to request");
            }
            return false;
        }
        return true;
    }

    public static void handleSpecialPermissions(List<String> permissions) {
        for (String permission : permissions) {
            // Warns once per occurrence, so a special permission listed twice is logged twice.
            if (PermissionUtils.isSpecialPermission(permission)) {
                Logger.w("PermissionRequest", permission + " is granted on its settings screen, not by the dialog");
            }
        }
    }

    public static void handleStoragePermissions(Context context, List<String> permissions) {
        // Example: [MANAGE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE] warns, while
        // MANAGE_EXTERNAL_STORAGE alone does not.
        if (permissions.contains(MANAGE_STORAGE) && (permissions.contains(READ_STORAGE) || permissions.contains(WRITE_STORAGE))) {
            Logger.w("PermissionRequest", "MANAGE_EXTERNAL_STORAGE already covers the storage permissions");
        }
    }

    public static void handleWriteSettings(Context context, List<String> permissions) {
        // Example: [WRITE_SETTINGS, CAMERA] warns, while [WRITE_SETTINGS] alone does not.
        if (permissions.contains("android.permission.WRITE_SETTINGS") && permissions.size() > 1) {
            Logger.w("PermissionRequest", "WRITE_SETTINGS opens a settings screen; request it alone");
        }
    }

    public static void handleLocationPermissions(Context context, List<String> permissions) {
        // Only fine location without coarse warns; coarse alone passes silently.
        if (permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
            Logger.w("PermissionRequest", "ACCESS_FINE_LOCATION needs ACCESS_COARSE_LOCATION too");
        }
    }

    public static void handleBackgroundPermissions(Context context, List<String> permissions) {
        if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") && permissions.size() > 1) {
            Logger.w("PermissionRequest", "ACCESS_BACKGROUND_LOCATION must be requested alone");
        }
    }

    /**
     * Swaps the storage permissions for the ones that the running version knows: READ_MEDIA_IMAGES
     * from Android 13 on, READ_EXTERNAL_STORAGE before.
     */
    public static void filterPermissions(List<String> permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The non-short-circuit | makes both remove calls run even when the first one
            // succeeds, so both old storage permissions are taken out. Example on Android 13:
            // [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA] becomes [CAMERA,
            // READ_MEDIA_IMAGES].
            boolean storage = permissions.remove(READ_STORAGE) | permissions.remove(WRITE_STORAGE);
            // The contains check stops READ_MEDIA_IMAGES from being added a second time when the
            // caller already listed it.
            if (storage && !permissions.contains(READ_MEDIA_IMAGES)) {
                permissions.add(READ_MEDIA_IMAGES);
            }
        } else if (permissions.remove(READ_MEDIA_IMAGES) && !permissions.contains(READ_STORAGE)) {
            permissions.add(READ_STORAGE);
        }
    }
}

/*
 * Each static method receives the RequestCallbacks and activity along with the permission lists.
 * onRequest hands everything to PermissionFragment. The other two ignore both arguments and pass
 * only their result to the PermissionCallback, and do nothing when it is null.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * The default work of each RequestCallbacks step.
 */
public final class CallbackDispatch {

    /** Asks the system through a PermissionFragment added to the activity. */
    public static void onRequest(RequestCallbacks callbacks, Activity activity, PermissionCallback callback,
                                 List<String> permissions) {
        PermissionFragment.launch(activity, permissions, callbacks, callback);
    }

    /**
     * Passes only grantedPermissions and the all flag; allPermissions is not used.
     */
    public static void onAllGranted(RequestCallbacks callbacks, Activity activity, List<String> allPermissions,
                                    List<String> grantedPermissions, boolean all, PermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    /**
     * Shows no rationale; it reports the denied list and the never flag through onDenied.
     */
    public static void showRationale(RequestCallbacks callbacks, Activity activity, List<String> allPermissions,
                                     List<String> deniedPermissions, boolean never, PermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }
}

package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Steps of a permission request that the app may take over: asking the system, and reporting the
 * granted and the denied permissions. PermissionRequest.getDefaultCallbacks() does each through
 * CallbackDispatch.
 */
public interface RequestCallbacks {

    void onRequest(Activity activity, PermissionCallback callback, List<String> permissions);

    void onAllGranted(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                      boolean all, PermissionCallback callback);

    void showRationale(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                       boolean never, PermissionCallback callback);
}

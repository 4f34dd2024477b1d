/*
 * Fluent permission request: with(context) starts it, addPermissions collects names, and request
 * runs a copy of them through PermissionRequestHelper checks and adjustments before reporting all
 * granted or handing off to onRequest. Missing callbacks fall back to a shared default set that
 * forwards to CallbackDispatch, and a missing rationale flag falls back to a static value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequest {
    /**
     * Shared by every request that sets no callbacks of its own; created on first use.
     */
    public static RequestCallbacks defaultCallbacks = null;
    /**
     * Null until computed by request or set by setCachedFlag; afterwards every request without its
     * own value reuses it.
     */
    public static Boolean cachedFlag = null;
    public final Context context;
    public List<String> permissions;
    public RequestCallbacks callbacks;
    public Boolean rationaleEnabled;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public static RequestCallbacks getDefaultCallbacks() {
        if (defaultCallbacks == null) {
            defaultCallbacks = new RequestCallbacks() {
                @Override
                public void showRationale(Activity activity, List allPermissions, List deniedPermissions, boolean never, PermissionCallback callback) {
                    CallbackDispatch.showRationale(this, activity, allPermissions, deniedPermissions, never, callback);
                }

                @Override
                public void onAllGranted(Activity activity, List allPermissions, List grantedPermissions, boolean all, PermissionCallback callback) {
                    CallbackDispatch.onAllGranted(this, activity, allPermissions, grantedPermissions, all, callback);
                }

                @Override
                public void onRequest(Activity activity, PermissionCallback callback, List permissions) {
                    CallbackDispatch.onRequest(this, activity, callback, permissions);
                }
            };
        }
        return defaultCallbacks;
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        return PermissionApi.hasPermissions(context, permissions);
    }

    public static boolean hasAllPermissions(Context context, String... permissions) {
        return hasPermissions(context, PermissionUtils.toList(permissions));
    }

    public static void setCachedFlag(boolean flag) {
        cachedFlag = Boolean.valueOf(flag);
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest addPermissionList(List<String> list) {
        if (list != null && !list.isEmpty()) {
            if (this.permissions == null) {
                // The first non-empty list is copied whole, so duplicates inside it are kept; [A,
                // A] stays two entries.
                this.permissions = new ArrayList<>(list);
                return this;
            }
            // Only adds permissions that are not requested yet
            for (String permission : list) {
                // Checked against the growing list, so [A, B] plus [B, C, C] gives [A, B, C].
                if (this.permissions.contains(permission)) {
                    continue;
                }
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public PermissionRequest addPermissions(String... permissions) {
        return addPermissionList(PermissionUtils.toList(permissions));
    }

    public void request(PermissionCallback callback) {
        // Without a context the call returns at once and no callback runs.
        if (this.context == null) {
            return;
        }
        if (this.callbacks == null) {
            this.callbacks = getDefaultCallbacks();
        }
        // Works on a copy, so helper changes below never touch the stored list and the request can
        // be sent again.
        ArrayList<String> permissionList = this.permissions == null ? new ArrayList<>() : new ArrayList<>(this.permissions);
        if (this.rationaleEnabled == null) {
            if (cachedFlag == null) {
                cachedFlag = Boolean.valueOf(PermissionUtils.isRationaleEnabled(this.context));
            }
            this.rationaleEnabled = cachedFlag;
        }
        Activity activity = PermissionUtils.getActivity(this.context);
        // A failed activity or list check ends the request without calling any callback here.
        if (!PermissionRequestHelper.checkActivity(activity, this.rationaleEnabled.booleanValue())) {
            return;
        }
        if (!PermissionRequestHelper.checkList(permissionList, this.rationaleEnabled.booleanValue())) {
            return;
        }
        if (this.rationaleEnabled.booleanValue()) {
            // These adjustments run only when the flag is true; the filter below runs either way.
            PermissionRequestHelper.handleSpecialPermissions(permissionList);
            PermissionRequestHelper.handleStoragePermissions(this.context, permissionList);
            PermissionRequestHelper.handleWriteSettings(this.context, permissionList);
            PermissionRequestHelper.handleLocationPermissions(this.context, permissionList);
            PermissionRequestHelper.handleBackgroundPermissions(this.context, permissionList);
        }
        PermissionRequestHelper.filterPermissions(permissionList);
        if (PermissionApi.hasPermissions(this.context, permissionList)) {
            if (callback != null) {
                // The same list serves as both the requested and the granted permissions, with the
                // all flag true.
                this.callbacks.onAllGranted(activity, permissionList, permissionList, true, callback);
                return;
            }
            // With no callback, an already granted request does nothing.
            return;
        }
        // Reached even with a null callback; the default onRequest forwards it unchanged to
        // CallbackDispatch.
        this.callbacks.onRequest(activity, callback, permissionList);
    }
}

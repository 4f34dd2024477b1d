package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for a single permission request. Create it with with(context), add permissions, then
 * call request.
 */
public final class PermissionRequest {
    /**
     * Shared by every request that sets no callbacks of its own. It is created on first use, with
     * no locking.
     */
    public static RequestCallbacks defaultCallbacks = null;
    /**
     * Process-wide result of PermissionUtils.isRationaleEnabled, computed once and then reused.
     * setCachedFlag replaces it for requests that have not yet resolved rationaleEnabled.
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
                public void showRationale(Activity activity, List list, List list2, boolean z, PermissionCallback callback) {
                    CallbackDispatch.showRationale(this, activity, list, list2, z, callback);
                }

                @Override
                public void onAllGranted(Activity activity, List list, List list2, boolean z, PermissionCallback callback) {
                    CallbackDispatch.onAllGranted(this, activity, list, list2, z, callback);
                }

                @Override
                public void onRequest(Activity activity, PermissionCallback callback, List list) {
                    CallbackDispatch.onRequest(this, activity, callback, list);
                }
            };
        }
        return defaultCallbacks;
    }

    public static boolean hasPermissions(Context context, List<String> list) {
        return PermissionApi.hasPermissions(context, list);
    }

    public static boolean hasAllPermissions(Context context, String... strArr) {
        return hasPermissions(context, PermissionUtils.toList(strArr));
    }

    public static void setCachedFlag(boolean z) {
        cachedFlag = Boolean.valueOf(z);
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    /**
     * Null or empty input changes nothing. The first list is copied as is, so duplicates inside it
     * stay. Later lists add only entries not yet present, e.g. [A, A] then [A, B] gives [A, A, B].
     */
    public PermissionRequest addPermissionList(List<String> list) {
        if (list != null && !list.isEmpty()) {
            if (this.permissions == null) {
                this.permissions = new ArrayList<>(list);
                return this;
            }
            // Only adds permissions that are not requested yet
            for (String str : list) {
                if (this.permissions.contains(str)) {
                    continue;
                }
                this.permissions.add(str);
            }
        }
        return this;
    }

    public PermissionRequest addPermissions(String... strArr) {
        return addPermissionList(PermissionUtils.toList(strArr));
    }

    public void request(PermissionCallback callback) {
        if (this.context == null) {
            return;
        }
        if (this.callbacks == null) {
            this.callbacks = getDefaultCallbacks();
        }
        // Works on a copy, so the helper steps below can reshape the list without touching
        // this.permissions.
        ArrayList<String> arrayList = this.permissions == null ? new ArrayList<>() : new ArrayList<>(this.permissions);
        // Resolved once per instance. A null value falls back to the shared cached flag.
        if (this.rationaleEnabled == null) {
            if (cachedFlag == null) {
                cachedFlag = Boolean.valueOf(PermissionUtils.isRationaleEnabled(this.context));
            }
            this.rationaleEnabled = cachedFlag;
        }
        Activity activity = PermissionUtils.getActivity(this.context);
        // If either check fails, the request ends without any callback.
        if (!PermissionRequestHelper.checkActivity(activity, this.rationaleEnabled.booleanValue())) {
            return;
        }
        if (!PermissionRequestHelper.checkList(arrayList, this.rationaleEnabled.booleanValue())) {
            return;
        }
        // These adjustment steps run only when rationale is enabled, and always before filtering
        // and the grant check.
        if (this.rationaleEnabled.booleanValue()) {
            PermissionRequestHelper.handleSpecialPermissions(arrayList);
            PermissionRequestHelper.handleStoragePermissions(this.context, arrayList);
            PermissionRequestHelper.handleWriteSettings(this.context, arrayList);
            PermissionRequestHelper.handleLocationPermissions(this.context, arrayList);
            PermissionRequestHelper.handleBackgroundPermissions(this.context, arrayList);
        }
        PermissionRequestHelper.filterPermissions(arrayList);
        // When everything is already granted, onAllGranted gets the same list as both list
        // arguments. With a null callback, nothing is reported.
        if (PermissionApi.hasPermissions(this.context, arrayList)) {
            if (callback != null) {
                this.callbacks.onAllGranted(activity, arrayList, arrayList, true, callback);
                return;
            }
            return;
        }
        this.callbacks.onRequest(activity, callback, arrayList);
    }
}

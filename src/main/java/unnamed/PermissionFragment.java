/*
 * Runs one permission request: launch adds a fresh instance to the activity's fragment manager,
 * the first onResume asks the system, and onRequestPermissionsResult removes the fragment and
 * reports through RequestCallbacks, passing the PermissionCallback on unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Invisible fragment that asks the system for the permissions of one request and hands the
 * answer to the request's RequestCallbacks, then removes itself.
 */
public final class PermissionFragment extends Fragment {
    /**
     * Results with any other request code are ignored.
     */
    public static final int REQUEST_CODE = 1025;

    public List<String> permissions;
    public RequestCallbacks callbacks;
    public PermissionCallback callback;
    /**
     * onResume runs on every resume, so this flag keeps it to one system request per fragment.
     */
    public boolean requested;

    public static void launch(Activity activity, List<String> permissions, RequestCallbacks callbacks,
                              PermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        // Copied, so later changes to the caller's list do not affect the request.
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callbacks = callbacks;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!requested) {
            requested = true;
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestPermissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Activity activity = getActivity();
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        List<String> all = new ArrayList<>(Arrays.asList(requestPermissions));
        List<String> granted = PermissionApi.getGrantedPermissions(all, grantResults);
        // Example: [A, B] with [GRANTED, DENIED] gives showRationale with [B], then onAllGranted
        // with [A] and false; both granted gives only onAllGranted with true.
        if (granted.size() == all.size()) {
            callbacks.onAllGranted(activity, all, granted, true, callback);
            return;
        }
        List<String> denied = PermissionApi.getDeniedPermissions(all, grantResults);
        // A denial the system no longer explains is one that the user made for good.
        boolean never = !PermissionApi.shouldShowRationaleForAny(activity, denied);
        callbacks.showRationale(activity, all, denied, never, callback);
        // A partial grant is reported after the denial, and only when at least one permission was
        // granted.
        if (!granted.isEmpty()) {
            callbacks.onAllGranted(activity, all, granted, false, callback);
        }
    }
}

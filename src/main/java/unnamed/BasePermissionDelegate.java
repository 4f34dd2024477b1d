/*
 * Answers permission questions straight from the platform: grant state from the context's own
 * check, whether to show a rationale from the activity, and for every permission the same intent
 * to the app's details screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Runtime permissions as the platform reports them; the app's settings screen for any other.
 */
public class BasePermissionDelegate implements PermissionDelegate {

    @Override
    public Intent getPermissionIntent(Context context, String permission) {
        return PermissionIntents.getApplicationDetailsIntent(context);
    }

    @Override
    public boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public boolean isPermissionGranted(Context context, String permission) {
        // A denied or unknown permission compares unequal to PERMISSION_GRANTED, so it reads
        // false.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

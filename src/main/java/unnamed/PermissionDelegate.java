package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * How one Android version grants a permission, tells whether to explain it, and where its settings
 * screen is. PermissionApi picks one for the running version.
 */
public interface PermissionDelegate {

    Intent getPermissionIntent(Context context, String permission);

    boolean shouldShowRationale(Activity activity, String permission);

    boolean isPermissionGranted(Context context, String permission);
}

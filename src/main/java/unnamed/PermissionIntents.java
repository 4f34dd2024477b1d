/*
 * Builds the intent that opens this app's own details screen in system settings, addressed by a
 * package: URI of the running app's package name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents of the settings screens where a permission is granted.
 */
public final class PermissionIntents {

    public static Uri getPackageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    public static Intent getApplicationDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(getPackageUri(context));
        return intent;
    }
}

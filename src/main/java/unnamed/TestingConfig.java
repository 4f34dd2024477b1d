/*
 * Holds an Android Context and offers a static lookup of the local_testing_dir string in the app
 * manifest's meta-data. getLocalTestingDir returns null when the package can't be found, when
 * there is no meta-data bundle, or when the key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class TestingConfig {

    public final Context context;

    public static String getLocalTestingDir(Context context) {
        final String tag = "local_testing_dir";
        String key = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                key = appInfo.metaData.getString(tag);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            return null;
        }
        return key;
    }

    public TestingConfig(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }
}

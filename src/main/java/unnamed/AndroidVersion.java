package unnamed;

import android.os.Build;

/**
 * Which Android version the app runs on.
 */
public final class AndroidVersion {

    public static boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}

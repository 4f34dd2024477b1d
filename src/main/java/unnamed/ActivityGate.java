/*
 * Always returns false, whatever activity and share channel are passed.
 */
package unnamed;

import android.app.Activity;

public class ActivityGate {
    public static boolean allowsAccess(Activity activity, ShareChannel shareChannel) {
        return false;
    }
}

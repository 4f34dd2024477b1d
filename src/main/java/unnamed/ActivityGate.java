package unnamed;

import android.app.Activity;

public class ActivityGate {
    public static boolean allowsAccess(Activity activity, ActivityInfo2 activityInfo2) {
        return false;
    }
}

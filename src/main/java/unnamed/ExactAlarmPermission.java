/*
 * Permission delegate that handles the exact-alarm permission itself and passes every other
 * permission to the base delegate. The grant check asks AlarmManager on Android 12 and later. The
 * settings intent opens this app's exact-alarm page, or the app details screen when no activity
 * can handle that page.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

public class ExactAlarmPermission extends BasePermissionDelegate {

    @Override
    public boolean isPermissionGranted(Context act, String permission) {
        // equals is called on the constant, so a null permission falls through to super instead of
        // throwing.
        if ("android.permission.SCHEDULE_EXACT_ALARM".equals(permission)) {
            return canScheduleExact(act);
        }
        return super.isPermissionGranted(act, permission);
    }

    @Override
    public Intent getPermissionIntent(Context act, String permission) {
        if ("android.permission.SCHEDULE_EXACT_ALARM".equals(permission)) {
            return buildExactAlarmIntent(act);
        }
        return super.getPermissionIntent(act, permission);
    }

    public static boolean canScheduleExact(Context act) {
        // Below Android 12 the exact-alarm permission does not gate scheduling, so the method
        // reports it as granted.
        if (AndroidVersion.isAndroid12()) {
            AlarmManager alarmManager = act.getSystemService(AlarmManager.class);
            return alarmManager.canScheduleExactAlarms();
        }

        return true;
    }

    public static Intent buildExactAlarmIntent(Context act) {
        Intent exactAlarmIntent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
        // The package URI points the settings screen at this app.
        exactAlarmIntent.setData(PermissionIntents.getPackageUri(act));
        // If no activity resolves the intent, the app details screen is used instead.
        if (!PermissionUtils.isIntentAvailable(act, exactAlarmIntent)) {
            exactAlarmIntent = PermissionIntents.getApplicationDetailsIntent(act);
        }
        return exactAlarmIntent;
    }
}

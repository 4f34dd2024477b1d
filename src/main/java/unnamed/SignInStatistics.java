package unnamed;

import java.util.Date;

/**
 * Sign-in statistics (签到打点): the main screen reports once a day per account that the sign-in
 * was offered. The record goes to the app's log, which is where its analytics end on this host.
 */
public final class SignInStatistics {
    public static final SignInStatistics INSTANCE = new SignInStatistics();

    public final void report() {
        String uid = UserInfoManager.instance.getUserId();
        String today = DateFormatter.format(new Date(TimeUtil.getCurrentTimeMillis()), true, false);
        if (today.equals(PreferenceUtils.getValue("SignInReportDate" + uid, ""))) {
            return;
        }
        PreferenceUtils.putValue("SignInReportDate" + uid, today);
        Logger.d("SignInStatistics", "sign in, uid:" + uid + " date:" + today);
    }
}

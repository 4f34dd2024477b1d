/*
 * Counts teenager-mode usage on a Timer thread, comparing accumulated seconds with the remaining
 * budget it was created with. When the budget is reached, it flushes usage and posts the timeout
 * dialog to the main thread. Otherwise it checks whether a blocked time window has begun.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import java.util.TimerTask;
import kotlin.jvm.internal.Ref.IntRef;

public final class UsageTimerTask extends TimerTask {
    public final IntRef limit;

    public UsageTimerTask(IntRef intRef) {
        this.limit = intRef;
    }

    @Override
    public void run() {
        UserInfoManager userManager = UserInfoManager.instance;
        // A tick counts only when user info exists, the user id is non-empty and a stored auth key
        // is non-empty; otherwise the tick adds nothing.
        if (userManager.getUserInfo() != null) {
            UserInfoManager userManager2 = UserInfoManager.instance;
            if (userManager2.getUserId().length() != 0) {
                Object readValue2 = PreferenceHelper.readValue(SampleApplicationLike.getAppContext(), "auth_Key", "");
                Intrinsics.checkNotNullExpressionValue(readValue2, "PreferenceUtils.getValue(SampleApplic\u2026.PREFERENCE_AUTH_KEY, \"\")");
                if (((CharSequence) readValue2).length() != 0) {
                    // each tick adds ten seconds of usage
                    TeenModeUtils.usedTime = TeenModeUtils.usedTime + 10;
                    // E.g. with 600 seconds left, the 60th tick brings usedTime to 600 and
                    // triggers the timeout. flushUsedTime then cancels this task and zeroes
                    // usedTime, so the log below shows the full budget as left.
                    if (TeenModeUtils.usedTime >= this.limit.element) {
                        TeenModeUtils teenModeUtils2 = TeenModeUtils.INSTANCE;
                        teenModeUtils2.flushUsedTime();
                        new Handler(Looper.getMainLooper()).post(TimeOutRunnable.INSTANCE);
                    } else {
                        TeenModeUtils teenModeUtils3 = TeenModeUtils.INSTANCE;
                        teenModeUtils3.checkTimeQuantum();
                    }
                    Logger.log("TeenModeUtils", " online_time: " + TeenModeUtils.usedTime + " left time: " + (this.limit.element - TeenModeUtils.usedTime));
                }
            }
        }
    }
}

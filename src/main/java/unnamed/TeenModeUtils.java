/*
 * Enforces a per-user daily usage budget and blocked time windows for teenager mode. State lives
 * in static fields plus preferences keyed by user id. checkTimeLimit is the entry point: it resets
 * stored usage on a new day, computes the remaining budget, and either shows the timeout dialog or
 * starts a Timer whose UsageTimerTask adds to usedTime. checkTimeQuantum and createStartupRequest
 * assert that setTeenagerLimit has supplied a non-null limit.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.mine.settings.TeenModeDialogActivity;
import com.ralrelio.xiaodupi.model.event.ShowDailyGift;
import com.ralrelio.xiaodupi.model.teenagerMode.DisableTimeQuantum;
import com.ralrelio.xiaodupi.model.teenagerMode.TeenagerLimit;
import com.ralrelio.zztcp.ZLog;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import kotlin.jvm.internal.Ref.IntRef;

public final class TeenModeUtils {
    public static TeenagerLimit teenagerLimit;
    public static Timer usageTimer;
    public static TimerTask usageTimerTask;
    public static final TeenModeUtils INSTANCE = new TeenModeUtils();
    /**
     * Seconds counted by the running timer since the last flush, not yet added to the stored
     * total.
     */
    public static int usedTime;

    /**
     * Adds the unflushed seconds to the stored total and then zeroes them; e.g. stored 300 plus
     * usedTime 120 writes 420. Clearing both timer fields lets the next checkTimeLimit start a
     * fresh timer.
     */
    public final void flushUsedTime() {
        int intValue = ((Number) PreferenceHelper.readValue("preferenceTeenModeTimeUsed_" + UserInfoManager.instance.getUserId(), 0)).intValue();
        PreferenceHelper.writeValue("preferenceTeenModeTimeUsed_" + UserInfoManager.instance.getUserId(), intValue + usedTime);
        Timer timer = usageTimer;
        if (timer != null) {
            timer.cancel();
        }
        TimerTask timerTask = usageTimerTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
        usageTimer = null;
        usageTimerTask = null;
        usedTime = 0;
    }

    /**
     * Formats the synced clock as a time string and tests it against each disabled window. On the
     * first match it flushes usage, posts the warning to the main thread and returns true; with no
     * match it returns false.
     */
    public final boolean checkTimeQuantum() {
        long syncedTime = TimeUtil.getSyncedTime();
        Date date2 = new Date(syncedTime);
        String currentTime = DateFormatter.formatTime(date2);
        TeenagerLimit teenagerLimit2 = teenagerLimit;
        Intrinsics.checkNotNull(teenagerLimit2);
        for (DisableTimeQuantum disableTimeQuantum : teenagerLimit2.getDisableList()) {
            Intrinsics.checkNotNullExpressionValue(currentTime, "currentTime");
            if (disableTimeQuantum.isInQuantum(currentTime)) {
                INSTANCE.flushUsedTime();
                ZLog.logD("TeenModeUtils", "checkTimeQuantum in time quantum");
                new Handler(Looper.getMainLooper()).post(new QuantumWarnRunnable(disableTimeQuantum));
                return true;
            }
        }
        return false;
    }

    public final void finishDialogActivity() {
        SampleApplicationLike.finishActivityByName(TeenModeDialogActivity.class.getSimpleName());
    }

    /**
     * Shows the startup dialog at most once per calendar date. The first call on a new date
     * records that date and returns a launcher for the dialog activity. Later calls that day post
     * ShowDailyGift and return null.
     */
    public final InlineActivityLauncher createStartupRequest(androidx.fragment.app.FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        long syncedTime = TimeUtil.getSyncedTime();
        Date date = new Date(syncedTime);
        String today = DateFormatter.format(date, true, false);
        if (!TextUtils.equals(today, PreferenceHelper.readValue("preferenceTeenModeDayWarn", ""))) {
            PreferenceHelper.writeValue("preferenceTeenModeDayWarn", today);
            Intent intent = new Intent(activity, TeenModeDialogActivity.class);
            TeenagerLimit teenagerLimit2 = teenagerLimit;
            Intrinsics.checkNotNull(teenagerLimit2);
            intent.putExtra("warn_text", teenagerLimit2.getStartupMessage());
            intent.putExtra("is_start_up", true);
            intent.putExtra("is_time_out", false);
            return new InlineActivityLauncher(activity, intent, null, 4, null);
        }
        EventBus.getDefault().post(new ShowDailyGift());
        return null;
    }

    public final TeenagerLimit getTeenagerLimit() {
        return teenagerLimit;
    }

    /**
     * Zeroing the stored total before flushUsedTime makes the flushed usedTime the new total. The
     * dialog is then closed, and checkTimeLimit restarts tracking.
     */
    public final void resetTimeLimit() {
        ZLog.logD("TeenModeUtils", "resetTimeLimit");
        PreferenceHelper.writeValue("preferenceTeenModeTimeUsed_" + UserInfoManager.instance.getUserId(), (Object) 0);
        INSTANCE.flushUsedTime();
        INSTANCE.finishDialogActivity();
        INSTANCE.checkTimeLimit();
    }

    public final void setTeenagerLimit(TeenagerLimit teenagerLimit2) {
        teenagerLimit = teenagerLimit2;
    }

    public final void showWarnDialog(String text, boolean isTimeOut, boolean isStartUp) {
        Intrinsics.checkNotNullParameter(text, "text");
        ZLog.logD("TeenModeUtils", "showWarnDialog text:" + text + " isTimeOut:" + isTimeOut + "" + isStartUp);
        ARouter.getInstance().build("/chs/TeenagerDialogActivity").withString("warn_text", text).withBoolean("is_start_up", isStartUp).withBoolean("is_time_out", isTimeOut).navigation();
    }

    public final boolean checkTimeLimit() {
        // Proceeds only when teenager mode is on in memory or recorded in preferences for this
        // user. Otherwise, and also when no limit is set, it reports no restriction.
        if (!UserInfoManager.instance.isTeenagerMode()) {
            Object readValue2 = PreferenceHelper.readValue("PreferenceIsTeenager_" + UserInfoManager.instance.getUserId(), Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(readValue2, "PreferenceUtils.getValue(Constants.PR\u2026ils.getUserId()}\", false)");
            if (!((Boolean) readValue2).booleanValue()) {
                return false;
            }
        }
        if (teenagerLimit == null) {
            return false;
        }
        long syncedTime = TimeUtil.getSyncedTime();
        String today = DateFormatter.format(new Date(syncedTime), true, false);
        // a new day starts with no used time
        if (!TextUtils.equals(PreferenceHelper.readValue("preferenceTeenModeTimeDate_" + UserInfoManager.instance.getUserId(), ""), today)) {
            PreferenceHelper.writeValue("preferenceTeenModeTimeUsed_" + UserInfoManager.instance.getUserId(), (Object) 0);
            PreferenceHelper.writeValue("preferenceTeenModeTimeDate_" + UserInfoManager.instance.getUserId(), today);
        }
        // remaining usage time for today
        IntRef intRef = new IntRef();
        TeenagerLimit teenagerLimit2 = teenagerLimit;
        Intrinsics.checkNotNull(teenagerLimit2);
        int useTime = teenagerLimit2.getUseTime();
        // E.g. a useTime of 3600 with 3000 stored leaves 600 seconds for the timer task to count
        // against.
        intRef.element = useTime - ((Number) PreferenceHelper.readValue("preferenceTeenModeTimeUsed_" + UserInfoManager.instance.getUserId(), 0)).intValue();
        if (intRef.element <= 0) {
            TeenagerLimit teenagerLimit3 = teenagerLimit;
            Intrinsics.checkNotNull(teenagerLimit3);
            String useMessage = teenagerLimit3.getUseMessage();
            showWarnDialog(useMessage, true, false);
            INSTANCE.flushUsedTime();
            return true;
        } else if (usageTimer != null) {
            return false;
        } else {
            // Blocked windows are checked before scheduling, so no timer starts during one.
            if (checkTimeQuantum()) {
                return true;
            }
            usageTimer = new Timer();
            // The remaining time is captured once in intRef and read by the task on every tick; it
            // is not recomputed while the timer runs.
            usageTimerTask = new UsageTimerTask(intRef);
            Timer timer = usageTimer;
            if (timer != null) {
                UsageTimerTask usageTimerTask2 = (UsageTimerTask) usageTimerTask;
                // counts usage every ten seconds
                timer.schedule(usageTimerTask2, 10000L, 10000L);
            }
            return false;
        }
    }
}

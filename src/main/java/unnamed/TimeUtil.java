/*
 * Static clock helpers with shared state. recordAppStart saves the elapsed-realtime and wall-clock
 * readings that getCurrentTimeFromStart builds on. Two offsets in seconds live in preferences, and
 * one of them is also cached in memory.
 */
package unnamed;

import android.os.SystemClock;

import java.text.ParseException;
import java.util.Date;

public class TimeUtil {
    public static final String TAG = "dj1";
    public static long appStartElapsed;
    public static long appStartWallClock;
    public static long cachedTimeDiff = -1;

    public static long getCurrentTimeFromStart() {
        String str = TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("当前系统启动走过时间 : ");
        sb.append(SystemClock.elapsedRealtime());
        sb.append(" || 应用启动记录的：");
        sb.append(appStartElapsed);
        Logger.log(str, sb.toString());
        // Start wall clock plus time elapsed since start: start 1000000, elapsed 5000 then and
        // 8000 now gives 1003000. Before recordAppStart both fields are 0, and the result is plain
        // elapsed realtime.
        return (appStartWallClock + SystemClock.elapsedRealtime()) - appStartElapsed;
    }

    public static String getFixedTimestamp() {
        return "1679243375604";
    }

    public static long getCurrentTimeMillis() {
        if (cachedTimeDiff == -1) {
            cachedTimeDiff = PreferenceHelper.readValue("PreferenceTimeDiff", 0L).longValue();
        }
        // The offset is in seconds, so a stored 3 adds 3000 ms.
        return System.currentTimeMillis() + (cachedTimeDiff * 1000);
    }

    public static long getSyncedTime() {
        return (PreferenceHelper.readValue("PreferenceTimeDiff2", 0L).longValue() * 1000) + getCurrentTimeFromStart();
    }

    public static boolean isExpired(String str) {
        Date date;
        try {
            date = DateFormatter.DATE_FORMAT.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        // An unparseable string counts as time 0 and so as expired.
        return (date != null ? date.getTime() : 0L) - getCurrentTimeMillis() < 0;
    }

    public static void recordAppStart() {
        appStartElapsed = SystemClock.elapsedRealtime();
        appStartWallClock = System.currentTimeMillis();
    }

    public static void setTimeDiff(long j) {
        PreferenceHelper.writeValue("PreferenceTimeDiff", j);
        cachedTimeDiff = j;
    }

    public static void setTimeDiff2(long j) {
        // Stores j minus the current time in whole seconds, so getSyncedTime afterwards returns
        // about j × 1000 plus the time elapsed since this call.
        PreferenceHelper.writeValue("PreferenceTimeDiff2", j - (getCurrentTimeFromStart() / 1000));
    }
}

/*
 * Finds the current process's name by matching its pid against ActivityManager's running
 * processes, and uses that name to tell whether the code runs in the app's main process.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class ProcessUtils {

    public static String getProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        Iterator iterator = processInfoList.iterator();

        ActivityManager.RunningAppProcessInfo processInfo;
        // Scans until it finds the entry with this process's pid; if the list runs out first, null
        // is returned.
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            processInfo = (ActivityManager.RunningAppProcessInfo) iterator.next();
        } while (processInfo.pid != pid);

        return processInfo.processName;
    }

    public static boolean isMainProcess() {
        String mainProcessPackageName = AppContextHolder.context.getApplicationInfo().packageName;
        String currentProcessName = getProcessName(AppContextHolder.context);
        // The main process carries the package name; TextUtils.equals treats a null process name
        // as unequal to it.
        return TextUtils.equals(mainProcessPackageName, currentProcessName);
    }
}

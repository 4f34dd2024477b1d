/*
 * Shuts the app down by telling the app lifecycle it is exiting, then killing the current process.
 */
package unnamed;

import android.os.Process;

/**
 * App的退出处理
 */

public final class AppExitHelper {

    public static final AppExitHelper INSTANCE = new AppExitHelper();

    /**
     * 退出应用程序
     * <br>执行完后会杀死进程
     */
    public void exitApp() {
        AppLifecycle.instance.onExit();
        Process.killProcess(Process.myPid());
    }
}

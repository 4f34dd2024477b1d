package unnamed;

import android.app.Activity;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

/**
 * The app's lifecycle as its callers reach it: the activity on top, and the exit hooks that run
 * before the process is killed.
 */
public final class AppLifecycle {

    public static final AppLifecycle instance = new AppLifecycle();

    public Activity currentActivity() {
        return SampleApplicationLike.getTopActivity();
    }

    public void onExit() {
        AppLifecycleManager.terminateModules();
    }
}

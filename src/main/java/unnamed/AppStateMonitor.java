/*
 * Tracks whether any activity of one application is started, by registering itself as that
 * application's lifecycle callback and counting starts against stops. attach must run before
 * isForeground means anything. Switching to another application unregisters from the old one and
 * restarts the count at zero.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Whether the app is shown: it counts the started activities of the application it is attached
 * to.
 */
public final class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    private Application application;
    private int startedCount;

    private AppStateMonitor() {
    }

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Attaching again to the same application changes nothing.
     */
    public synchronized void attach(Application app) {
        if (app == null || app == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = app;
        // The count restarts from zero, so activities already started before attaching are not
        // counted, and isForeground stays false until the next start.
        startedCount = 0;
        app.registerActivityLifecycleCallbacks(this);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going below zero when an activity that started before attach is
        // stopped.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

package unnamed;

import android.app.Application;

/**
 * One part of the app that is set up when the application starts. AppLifecycleManager runs the
 * registered modules by descending priority.
 */
public interface AppModule {

    int getPriority();

    void onCreate(Application application);

    void onTerminate();
}

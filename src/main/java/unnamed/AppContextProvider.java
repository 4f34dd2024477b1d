/*
 * Stores the application context in a static field and initializes CacheDirs when the application
 * is created, reporting a fixed priority to its caller.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class AppContextProvider implements AppModule {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate(Application application) {
        appContext = application.getApplicationContext();
        CacheDirs.instance.init(application);
    }

    @Override
    public void onTerminate() {
        // ignored
    }

    @Override
    public int getPriority() {
        return 11;
    }
}

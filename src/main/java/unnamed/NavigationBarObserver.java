/*
 * Process-wide singleton that watches the system setting "navigationbar_is_min" and reports it to
 * registered listeners. register subscribes to the application's content resolver once. onChange
 * then reads the setting and calls each listener on the main thread. The listener list is a plain
 * ArrayList with no locking.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

public final class NavigationBarObserver extends ContentObserver {

    public ArrayList<NavigationBarListener> listeners;
    public Application application;
    /**
     * This is set only after a successful subscription, and it makes any later register call
     * return early.
     */
    public Boolean registered = false;

    public static NavigationBarObserver getInstance() {
        return NavigationBarObserver.InstanceHolder.get();
    }

    public NavigationBarObserver() {
        // Change callbacks are delivered through a main looper handler, so onChange runs on the
        // main thread.
        super(new Handler(Looper.getMainLooper()));
    }

    public void register(Application application) {
        // The application is stored before the guards, so onChange can use it even if this call
        // does not subscribe.
        this.application = application;

        // The observer does not subscribe below API 17, with no application or resolver, or if it
        // is already subscribed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || application == null || application.getContentResolver() == null || registered)
            return;

        Uri navigationBarUri = Settings.System.getUriFor("navigationbar_is_min");
        if (navigationBarUri == null)
            return;

        // The second argument is true, so changes to URIs below this one also trigger onChange.
        this.application.getContentResolver().registerContentObserver(navigationBarUri, true, this);
        registered = true;
    }

    public void addListener(NavigationBarListener listener) {
        if (listener == null)
            return;

        if (listeners == null)
            listeners = new ArrayList<>();

        // Adding the same listener twice has no effect.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(NavigationBarListener listener) {
        if (listener == null || listeners == null)
            return;

        listeners.remove(listener);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || application == null || application.getContentResolver() == null || listeners == null || listeners.isEmpty())
            return;

        // The default is 0 when the setting is absent. Listeners get true for any value except 1,
        // and false for 1.
        int isMinimalityMode = Settings.System.getInt(application.getContentResolver(), "navigationbar_is_min", 0);

        for (NavigationBarListener listener : listeners)
            listener.onNavigationBarChanged(isMinimalityMode != 1);
    }

    /**
     * INSTANCE is created when this holder class is first used, and class initialization makes
     * that happen once.
     */
    public static class InstanceHolder {
        public static final NavigationBarObserver INSTANCE = new NavigationBarObserver();

        public static NavigationBarObserver get() {
            return INSTANCE;
        }
    }
}

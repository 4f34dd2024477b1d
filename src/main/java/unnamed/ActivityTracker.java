/*
 * Keeps, for each live activity, a list of Releasable objects and releases them when that activity
 * is destroyed. onActivityCreated opens an empty list keyed by the activity, addListener appends
 * to it, and onActivityDestroyed removes the list and calls release on each entry. The remaining
 * lifecycle callbacks do nothing. One shared instance is reached through getInstance.
 */
package unnamed;

import androidx.collection.ArrayMap;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Keys are the Activity objects themselves, and an entry exists only between that activity's
     * create and destroy callbacks.
     */
    public ArrayMap<Context, List<Releasable>> listenersByContext = new ArrayMap<>();

    public static class SingletonHolder {
        public static ActivityTracker INSTANCE = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!listenersByContext.containsKey(activity)) {
            listenersByContext.put(activity, new ArrayList());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (listenersByContext.containsKey(activity)) {
            // The list is removed before its entries are released, so a later addListener for this
            // activity finds no key and is ignored.
            Iterator<Releasable> iterator = listenersByContext.remove(activity).iterator();
            while (iterator.hasNext()) {
                iterator.next().release();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Adds only for a context that is a currently tracked activity. Any other context, such as the
     * application context, is silently ignored.
     */
    public void addListener(Context context, Releasable listener) {
        if (listenersByContext.containsKey(context)) {
            listenersByContext.get(context).add(listener);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}

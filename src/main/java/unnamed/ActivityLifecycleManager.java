/*
 * Keeps, per live Activity, a list of observers to notify when that Activity is destroyed.
 * onActivityCreated opens an empty list for the Activity. addObserver resolves its context to an
 * Activity, unwrapping a ContextThemeWrapper and refusing other non-Activity contexts, and appends
 * to that Activity's list. onActivityDestroyed removes the list and calls onActivityDestroy on
 * each observer in the order they were added. Observers can therefore be attached only between the
 * creation and destruction callbacks of their Activity, and the map is the only state these steps
 * share.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.List;

public final class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = ActivityLifecycleManager.class.getSimpleName();

    /**
     * Keys exist only for Activities whose onActivityCreated has run and whose onActivityDestroyed
     * has not yet run.
     */
    public ArrayMap<Context, List<ContextLifecycleObserver>> observersByActivity = new ArrayMap<>();

    public ActivityLifecycleManager() {
    }

    public synchronized static ActivityLifecycleManager getInstance() {
        return ActivityLifecycleManager.InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is built when InstanceHolder is first initialised, which happens on the first
     * getInstance call unless something touches the holder earlier.
     */
    public static class InstanceHolder {
        public static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();

        public static ActivityLifecycleManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * An observer is stored only when the resolved Activity already has an entry; otherwise the
     * call returns without storing it and without logging that case.
     */
    public void addObserver(Context context, ContextLifecycleObserver lifecycleObserver) {
        if (!(context instanceof Activity)) {
            if (context instanceof ContextThemeWrapper) {
                context = ((ContextThemeWrapper) context).getBaseContext();
            } else {
                // Captures the current call stack so the debug log shows which caller passed the
                // unsupported context.
                StackTraceElement[] stackArray = new Throwable().getStackTrace();
                StringBuilder stackInfo = new StringBuilder();
                for (StackTraceElement stackElem : stackArray) {
                    stackInfo.append(stackElem).append("\n");
                }
                logDebug("上下文不是Activity不可监听生命周期onDestroy回调");
                logDebug("stackInfo : " + stackInfo.toString());
                return;
            }
        }

        Activity activity = (Activity) context;
        if (observersByActivity.containsKey(activity)) {
            observersByActivity.get(activity).add(lifecycleObserver);
        }
    }

    public final void logInfo(String info) {
        Logger.i(TAG, info);
    }

    public final void logDebug(String debug) {
        Logger.d(TAG, debug);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!observersByActivity.containsKey(activity)) {
            observersByActivity.put(activity, new ArrayList<>());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (observersByActivity.containsKey(activity)) {
            // The entry is removed before any callback runs, so an observer that calls addObserver
            // for this same Activity during its callback is not stored.
            List<ContextLifecycleObserver> lifecycleObservers = observersByActivity.remove(activity);
            for (ContextLifecycleObserver lifeCycleObserver : lifecycleObservers) {
                logInfo("页面" + activity.getLocalClassName() + "销毁，命中LifeCycleObserver对象" + lifeCycleObserver + "，执行onDestory方法");
                lifeCycleObserver.onActivityDestroy();
                // After its callback, an observer that is also a ContextBoundObject is told to
                // release its context.
                if (lifeCycleObserver instanceof ContextBoundObject) {
                    ((ContextBoundObject) lifeCycleObserver).releaseContext();
                }
            }
        }
    }

}

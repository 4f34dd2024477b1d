/*
 * Supplies loading views, keeping at most one cached per activity, from a factory given at
 * install. Callers get a proxy whose delegate is filled in on the main thread. loadBlocking
 * returns that proxy at once: on the main thread the lookup runs right away, otherwise it is
 * posted, so the delegate may arrive later. An activity's cached view is reused; otherwise the
 * factory builds one, cached only when the context is an Activity. Lifecycle callbacks track
 * created activities and, on destroy, drop that activity's view, dismiss it and notify it. When no
 * factory is set or it returns null, the shared empty view is used.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Singleton; every static field below is shared by all users.
     */
    public static final LoadingActivityTracker INSTANCE = new LoadingActivityTracker();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * An entry stays until its activity is destroyed, which removes it.
     */
    public static final HashMap<Activity, LoadingView> loadingByActivity = new HashMap();

    /**
     * Null until install runs; install replaces it on each call.
     */
    public static Function1<? super Context, ? extends LoadingView> loadingFactory;
    public static final ArrayList<Activity> activities = new ArrayList();

    /**
     * Returns before any view exists when called off the main thread. The proxy is filled in once
     * the posted work runs.
     */
    public final LoadingView loadBlocking(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final LoadingViewProxy result = new LoadingViewProxy(null, 1, null);
        // When this is null, the context gets a view through loadInto but no cached one is looked
        // up.
        final Activity activity = PermissionUtils.getActivity(context);
        this.runOnMainThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                load();
                return Unit.INSTANCE;
            }

            public final void load() {
                if (activity == null) {
                    LoadingActivityTracker.INSTANCE.loadInto(context, result);
                } else {
                    LoadingActivityTracker.INSTANCE.loadForActivity(activity, result);
                }

            }
        });
        return result;
    }

    /**
     * When a view is cached, it becomes the delegate and applyPending runs so the proxy can act on
     * what was queued before the delegate existed. Otherwise the factory path runs with the
     * activity as context.
     */
    public final void loadForActivity(Activity activity, LoadingViewProxy result) {
        LoadingView loading = loadingByActivity.get(activity);
        if (loading == null) {
            this.loadInto((Context) activity, result);
        } else {
            result.setDelegate(loading);
            result.applyPending();
        }

    }

    public final void loadInto(Context context, LoadingViewProxy result) {
        // With no factory, the empty view is set and applyPending is not called. When the factory
        // returns null, applyPending is still called.
        if (loadingFactory == null) {
            result.setDelegate(emptyLoading);
            return;
        }

        Function1 factory = loadingFactory;
        Intrinsics.checkNotNull(factory);
        LoadingView loading = (LoadingView) factory.invoke(context);
        if (loading != null) {
            // Non-activity contexts get a new view from the factory on every call, because nothing
            // caches them.
            if (context instanceof Activity) {
                loadingByActivity.put((Activity) context, loading);
            }

            result.setDelegate(loading);
        } else {
            result.setDelegate(emptyLoading);
        }

        result.applyPending();
    }

    public final void runOnMainThread(final Function0<Unit> action) {
        // A thread without a looper has a null myLooper, so its work is posted.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            action.invoke();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    action.invoke();
                }
            });
        }

    }

    /**
     * One shared instance is handed to every proxy that lacks a real view.
     */
    public static final InvalidLoadingView emptyLoading = new InvalidLoadingView();

    public final void install(Application application, Function1<? super Context, ? extends LoadingView> createLoadingInvoke) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(createLoadingInvoke, "createLoadingInvoke");
        // Registers this tracker for lifecycle callbacks before storing the factory.
        application.registerActivityLifecycleCallbacks(this);
        loadingFactory = createLoadingInvoke;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activities.remove(activity);
        // The entry is removed before dismiss and onActivityDestroy run, in that order.
        LoadingView loading = loadingByActivity.remove(activity);
        if (loading != null) {
            loading.dismiss();
        }

        if (loading != null) {
            loading.onActivityDestroy();
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}

/*
 * Supplies ViewModel instances to subclasses in two ways: scoped to a given FragmentActivity, or
 * taken from the shared AppStartup.viewModelStore through the application's
 * AndroidViewModelFactory. Each ViewModelProvider is built lazily on the first request and then
 * cached in a field. Later calls therefore reuse the provider built from the first activity
 * passed, whatever activity they pass. The factory path needs an activity already attached to its
 * Application, and getApplication throws otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseViewModelHolder {

    /**
     * Built from the first activity given to getViewModel and reused for every later call on this
     * holder.
     */
    public ViewModelProvider activityProvider;

    /**
     * Built once, with the shared store and the application factory, on the first
     * getViewModelWithFactory call.
     */
    public ViewModelProvider factoryProvider;

    /**
     * Activity.getApplication returns null until the activity is attached, so this turns that case
     * into an exception with a clear message.
     */
    public final Application getApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    public abstract void onContextReady(Context context);

    public <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (this.activityProvider == null) {
            this.activityProvider = new ViewModelProvider(activity);
        }
        ViewModelProvider viewModelProvider = this.activityProvider;
        Intrinsics.checkNotNull(viewModelProvider);
        return viewModelProvider.get(modelClass);
    }

    public final ViewModelProvider.Factory getViewModelFactory(Activity activity) {
        ViewModelProvider.AndroidViewModelFactory instance = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication(activity));
        Intrinsics.checkNotNullExpressionValue(instance, "ViewModelProvider.Androi\u2026.getInstance(application)");
        return instance;
    }

    /**
     * Models come from AppStartup.viewModelStore rather than the activity's own store, so each
     * holder's instance is shared beyond that activity's lifetime.
     */
    public <T extends ViewModel> T getViewModelWithFactory(Activity activity, Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (this.factoryProvider == null) {
            this.factoryProvider = new ViewModelProvider(AppStartup.viewModelStore, getViewModelFactory(activity));
        }
        ViewModelProvider viewModelProvider = this.factoryProvider;
        Intrinsics.checkNotNull(viewModelProvider);
        return viewModelProvider.get(modelClass);
    }
}

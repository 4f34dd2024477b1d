/*
 * Keeps one loading dialog per activity, and shows or hides the dialog of whichever activity was
 * most recently created or resumed. The lifecycle callbacks update currentActivity. When an
 * activity is destroyed, its dialog is removed from the map and dismissed. showDialog and
 * dismissDialog post work to the main looper, where getDialog builds the current activity's dialog
 * through createDialog on first use. The map and current activity are shared between those posted
 * runnables and the lifecycle callbacks, which Android only invokes once the instance is
 * registered with the Application.
 */
package unnamed;

import com.ralrelio.xiaodupi.R;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class ActivityLoadingDialogManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Delegates to the nested holder, so the single shared instance is created when that holder
     * class is first initialized and every caller gets the same object.
     */
    public static ActivityLoadingDialogManager getInstance() {
        return ActivityLoadingDialogManager.SingletonHolder.getInstance();
    }

    /**
     * Written on create and resume and cleared on destroy only when it matches the destroyed
     * activity; while it is null, getDialog returns null and both show and dismiss do nothing.
     */
    public Activity currentActivity;

    /**
     * Dialogs are cached per activity instance, so showing repeatedly in the same activity reuses
     * one dialog; entries are removed only in onActivityDestroyed.
     */
    public HashMap<Activity, LoadingDialog> dialogs = new HashMap<>();

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public void dismissDialog() {
        // Posting lets callers use this from any thread; the current activity is read when the
        // runnable runs on the main thread, not when dismissDialog is called.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LoadingDialog dialog = ActivityLoadingDialogManager.this.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public LoadingDialog getDialog() {
        // Builds the dialog lazily. Because createDialog itself calls show, a dismissDialog issued
        // before any showDialog creates the dialog, which displays it, and then dismisses it.
        if (dialogs.get(currentActivity) == null && currentActivity != null) {
            dialogs.put(currentActivity, createDialog(currentActivity));
        }
        // A null current activity was never stored, since the guard above skips the put, so this
        // lookup yields null in that case.
        return dialogs.get(currentActivity);
    }

    public void showDialog() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LoadingDialog dialog = ActivityLoadingDialogManager.this.getDialog();
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Returning to an activity that already exists makes it current again, so later show and
        // dismiss calls target its cached dialog.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the matching activity clears the reference, so destroying a background activity
        // does not drop the foreground one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        // Removing first means a later getDialog for a recreated activity builds a fresh dialog
        // instead of reusing one bound to the destroyed instance.
        LoadingDialog dialog = dialogs.remove(activity);
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * The dialog is already shown when this returns, and its content view is set after show; the
     * first getDialog call therefore displays it.
     */
    public final LoadingDialog createDialog(Activity activity) {
        LoadingDialog dialog = new LoadingDialog(activity, R.style.DialogStyle);
        dialog.setLoading(true);
        dialog.setIndeterminate(true);
        dialog.show();
        dialog.setContentView(R.layout.LOADING_LAYOUT);
        dialog.setCanceledOnTouchOutside(false);
        // The back key may cancel the dialog, but touches outside it are ignored, per the previous
        // line.
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Lazy holder: the JVM initializes this class, and thus the instance, only on first access,
     * and class initialization runs only once.
     */
    public static class SingletonHolder {
        public static ActivityLoadingDialogManager instance = new ActivityLoadingDialogManager();

        public static ActivityLoadingDialogManager getInstance() {
            return instance;
        }
    }
}

/*
 * Keeps one loading dialog per activity and shows or hides the one for whichever activity was last
 * created or resumed. Lifecycle callbacks update currentActivity and drop an activity's dialog
 * when it is destroyed. showDialog and dismissDialog post to the main looper, where getDialog
 * creates the dialog lazily on first use. getInstance returns a single shared instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ralrelio.component.base.R;

import java.util.HashMap;

public class ProgressDialogManager implements Application.ActivityLifecycleCallbacks {

    public Handler mainHandler;
    public Activity currentActivity;
    /**
     * Entries are added only by getDialog for a non-null activity and removed in
     * onActivityDestroyed.
     */
    public HashMap<Activity, LoadingDialog> dialogs = new HashMap<Activity, LoadingDialog>();

    /**
     * show() runs before setContentView, so a new dialog is already visible when getDialog returns
     * it. dismissDialog on an activity with no dialog yet creates, shows and then dismisses one.
     */
    public final LoadingDialog createDialog(Activity activity) {
        LoadingDialog dialog = new LoadingDialog(activity, R.style.f);
        dialog.setup(true);
        dialog.setIndeterminate(true);
        dialog.show();
        dialog.setContentView(R.layout.d);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

    public Activity getActivity() {
        return currentActivity;
    }

    public static ProgressDialogManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM does once even
     * under concurrent access.
     */
    public static class InstanceHolder {
        public static ProgressDialogManager INSTANCE;

        static {
            INSTANCE = new ProgressDialogManager();
        }

        public static ProgressDialogManager getInstance() {
            return INSTANCE;
        }
    }

    public ProgressDialogManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public LoadingDialog getDialog() {

        // With currentActivity null, nothing is created and the final get returns null, so the
        // posted show or dismiss does nothing.
        if (dialogs.get(currentActivity) == null) {
            if (currentActivity != null) {
                dialogs.put(currentActivity, createDialog(currentActivity));
            }
        }

        return dialogs.get(currentActivity);
    }

    public void showDialog() {
        mainHandler.post(new Runnable() {
            public void run() {
                LoadingDialog dialog = getDialog();
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
    }

    public void dismissDialog() {
        mainHandler.post(new Runnable() {
            public void run() {
                LoadingDialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
        LoadingDialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}

/*
 * Runs app-wide setup once the stored login-agreement flag is true: it keeps the application
 * context, initializes the account manager, creates three notification channels and tracks started
 * activities to report when the app comes to the foreground. If the flag is still false, onCreate
 * only registers with EventBus and returns. A later AgreeAgreementEvent reruns onCreate on the
 * main thread to finish the setup.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ralrelio.component.base.model.event.AgreeAgreementEvent;

public class ApplicationInitializer implements AppModule {
    public Application application = null;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public boolean agreementAccepted = false;

    @Override
    public void onCreate(Application application) {
        // The isRegistered check stops the rerun from onEventMainThread from registering this
        // object a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.application = application;
        // Until the agreement flag is true, nothing beyond the EventBus registration happens.
        if (!PreferenceUtils.getValue("preferenceLoginAgreeAgreement", false)){
            return;
        }
        appContext = application.getApplicationContext();
        AccountManager.getInstance().init(application);

        NotificationHelper.createChannel(application.getBaseContext(),"chat" , "聊天消息" , 5);
        NotificationHelper.createChannel(application.getBaseContext(),"activity" , "活动通知" , 5);
        NotificationHelper.createChannel(application.getBaseContext(), "status" , "评论互动" , 5);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities that have started but not yet stopped; a step from 0 to 1 marks
            // the app entering the foreground.
            public int activityCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                if (activityCount == 0) NotificationHelper.getInstance().onForeground();
                activityCount++;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Attaches the account manager to the first activity created after it reports
                // ready. Setting agreementAccepted then blocks any later attach.
                if (!agreementAccepted && AccountManager.getInstance().isReady()) {
                    AccountManager.getInstance().attach(activity);
                    agreementAccepted = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps the count from going negative if a stop arrives without a
                // matching start.
                if (activityCount > 0) activityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public int getPriority() {
        return 5;
    }

    /**
     * EventBus calls this on the main thread and reruns onCreate with the application stored on
     * the first call, so onCreate must already have run once.
     */
    public void onEventMainThread(AgreeAgreementEvent event) {
        onCreate(application);
    }


}

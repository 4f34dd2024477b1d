/*
 * Holds back push and notification setup until the agreement flag in preferences is true. onCreate
 * registers this module on the EventBus and returns early without agreement. Once agreed, it
 * stores the application context, starts push, creates three notification channels and registers
 * activity callbacks. An AgreeAgreementEvent reruns onCreate with the saved application, so setup
 * resumes after the user agrees.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ralrelio.component.base.model.event.AgreeAgreementEvent;

public class AgreementModule implements AppModule {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public boolean agreed = false;
    public Application application = null;


    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public void onCreate(final Application application) {
        // onCreate also runs from the event handler, and EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Kept so onEventMainThread can rerun onCreate with the same application.
        this.application = application;
        // 同意协议之后才继续初始化
        boolean isAgreeAgreement = PreferenceUtils.getValue("preferenceLoginAgreeAgreement", Boolean.FALSE).booleanValue();
        // The flag defaults to false, so on a first launch nothing below runs until the event
        // arrives.
        if (!isAgreeAgreement) return;

        appContext = application.getApplicationContext();
        PushTokenManager.getInstance().initPush(application);

        NotificationHelper.createChannel(application.getBaseContext(), "chat", "\u804a\u5929\u6d88\u606f", 5);
        NotificationHelper.createChannel(application.getBaseContext(), "activity", "\u6d3b\u52a8\u901a\u77e5", 5);
        NotificationHelper.createChannel(application.getBaseContext(), "status", "\u8bc4\u8bba\u4e92\u52a8", 5);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public int startCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Retried on each activity creation until push is enabled; after that, agreed
                // blocks any further Huawei push setup.
                if (!agreed) {
                    boolean isEnabled = PushTokenManager.getInstance().checkPushEnabled();
                    if (isEnabled) {
                        PushTokenManager.getInstance().initHuaweiPush(activity);
                        agreed = true;
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // startCount counts started minus stopped activities, so a change from 0 to 1
                // means the first activity started after all were stopped.
                if (startCount == 0) {
                    NotificationHelper.getInstance().onForeground();
                }
                startCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Floored at zero so an unmatched stop cannot drive the count negative.
                if (startCount > 0) startCount--;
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

    public void onEventMainThread(AgreeAgreementEvent agreeEvent) {
        onCreate(application);
    }
}

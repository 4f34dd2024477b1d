/*
 * Process-wide singleton holding the monitoring setup: fluent setters store the reporter, app id,
 * config and callback, while configure and setDebug go straight to static HttpClient, SignUtil and
 * Logger calls. getAppContext returns null until init has run; init keeps the application context,
 * starts foreground and background tracking, attaches AppStateMonitor and installs the crash
 * handler when enabled. The getters pass each stored value to Checks before returning it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ralrelio.dp_statistic.crash.CrashDetails;

public class MonitorBuilder {
    public static Context appContext;
    public boolean enabled = true;
    public String appId;
    public AppMetadata reporter;
    public MonitorConfig config;
    public MessageRepository callback;

    public MonitorBuilder() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Holds the lazily created instance.
     */
    public static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, which creates the one
         * instance lazily without explicit locking.
         */
        public static final MonitorBuilder instance = new MonitorBuilder();
    }

    public static MonitorBuilder getInstance() {
        return MonitorBuilder.SingletonHolder.instance;
    }

    public MonitorBuilder setReporter(AppMetadata reporter) {
        this.reporter = reporter;
        return this;
    }

    public MonitorBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * These are static calls, so the values are not kept by this builder and none of its getters
     * can read them back.
     */
    public MonitorBuilder configure(String appKey, String appSecret, String accessKey, String secretKey, String bucket, String environment, String baseUrl) {
        HttpClient.setAppKeyAndSecret(appKey, appSecret);
        HttpClient.setBucket(bucket);
        HttpClient.setEnvironment(environment);
        HttpClient.setBaseUrl(baseUrl);
        SignUtil.setSecretKeys(accessKey, secretKey);
        return this;
    }

    public MonitorBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AppMetadata getReporter() {
        Checks.checkNotNull(this.reporter);
        return this.reporter;
    }

    public String getAppId() {
        Checks.checkNotEmpty(this.appId);
        return this.appId;
    }

    public MonitorConfig getConfig() {
        Checks.checkNotNull(this.config);
        return this.config;
    }

    public MessageRepository getCallback() {
        Checks.checkNotNull(this.callback);
        return this.callback;
    }

    public void init(Application app) {
        appContext = app.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new LifecycleTracker());
        AppStateMonitor.getInstance().attach(app);
        // enabled is read only here, so setEnabled must be called before init to affect crash
        // handling.
        if (this.enabled) {
            CrashHandler.install();
        }

    }

    public MonitorBuilder setDebug(boolean debug) {
        Logger.enabled = debug;
        return this;
    }

    public MonitorBuilder setConfig(MonitorConfig config) {
        this.config = config;
        return this;
    }

    public MonitorBuilder setCallback(MessageRepository callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Tracks app visibility by counting started activities: the count reaching 0 on a stop means
     * background, and the next start while marked background means foreground again.
     */
    public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
        public int startedCount = 0;
        /**
         * Starts false, so the very first activity start reports no foreground transition.
         */
        public boolean inBackground = false;

        public LifecycleTracker() {
        }

        public final void onEnterForeground(Activity activity) {
            this.inBackground = false;
            CrashDetails.inForeground();
            Logger.log("misery", "");
        }

        public final void onEnterBackground(Activity activity) {
            this.inBackground = true;
            CrashDetails.inBackground();
            Logger.log("misery", "leaveApp");
            // Leaving the app is the point where stored events are sent.
            EventUploader.getInstance().sendStoredEvents();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ++this.startedCount;
            if (this.inBackground) {
                this.onEnterForeground(activity);
            }

        }

        @Override
        public void onActivityStopped(Activity activity) {
            this.startedCount--;
            // A starts (1), B starts (2), A stops (1), B stops (0): only that last stop reports
            // background.
            if (this.startedCount == 0) {
                this.onEnterBackground(activity);
            }

        }
    }
}

/*
 * Wraps Firebase Analytics and Crashlytics behind one shared instance. init stores both clients in
 * static fields and sets the default event parameters, and every later method reads those fields.
 * init must run first, because each other method checks the field it needs and throws Kotlin's
 * uninitialized-property exception while that field is still null. onLogin and onLogout keep the
 * user id of both clients in step, then record a matching event through logEvent, so each login or
 * logout also appears as an ordinary logged event.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

public final class AnalyticsManager {
    /**
     * Set only by init; setDefaultParameters, logEvent, logScreenView, onLogin and onLogout all
     * throw through Intrinsics if they read it while it is null.
     */
    public static FirebaseAnalytics analytics;
    public static FirebaseCrashlytics crashlytics;
    public static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String TAG = "FirebaseAnalyticsManager";
        Logger.d(TAG, "init");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(context)");
        analytics = instance;
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseCrashlytics, "FirebaseCrashlytics.getInstance()");
        crashlytics = firebaseCrashlytics;
        // Setting the default parameters reads the analytics field, so this call must come after
        // the assignment above or it throws.
        setDefaultParameters();
    }

    public final void setDefaultParameters() {
        Bundle bundle = new Bundle();
        // Channel and time zone are attached to every later event as default parameters. The zone
        // is the device default's id at the moment this runs, so a later zone change is not
        // reflected until this method runs again.
        bundle.putString("channel_type", ChannelUtil.getChannel(AppStartup.appContext));
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getDefault()");
        bundle.putString("time_zone", timeZone.getID());
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
        }
        firebaseAnalytics.setDefaultEventParameters(bundle);
    }

    public final void logEvent(AnalyticsEvent event, Map<String, String> params) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(params, "params");
        String TAG = "FirebaseAnalyticsManager";
        Logger.d(TAG, "logEvent:" + event.getEventName() + ", params:" + params);
        Bundle bundle = new Bundle();
        // Every value is stored as a string under its map key. An empty map yields an event with
        // an empty bundle, as onLogout sends.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
        }
        firebaseAnalytics.logEvent(event.getEventName(), bundle);
    }

    public final void logScreenView(String pageName) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Bundle bundle = new Bundle();
        // The page name goes under screen_class in a screen_view event, sent like any other event
        // but without the debug log line that logEvent writes.
        bundle.putString("screen_class", pageName);
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
        }
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    public final void onLogin() {
        String TAG = "FirebaseAnalyticsManager";
        Logger.d(TAG, "login");
        FirebaseCrashlytics firebaseCrashlytics = crashlytics;
        if (firebaseCrashlytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crashlyticsInstance");
        }
        UserInfoManager instance = UserInfoManager.instance;
        // The same id, read from UserInfoManager.instance, goes to Crashlytics, to Analytics and
        // into the uid parameter of the login event.
        firebaseCrashlytics.setUserId(instance.getUserId());
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
        }
        firebaseAnalytics.setUserId(instance.getUserId());
        logEvent(AnalyticsEvent.LoginEvent, MapsKt.mapOf(TuplesKt.to("uid", instance.getUserId())));
    }

    public final void onLogout() {
        String TAG = "FirebaseAnalyticsManager";
        Logger.d(TAG, "logout");
        FirebaseCrashlytics firebaseCrashlytics = crashlytics;
        if (firebaseCrashlytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crashlyticsInstance");
        }
        // Crashlytics is cleared with an empty string, while Analytics below is cleared with null.
        firebaseCrashlytics.setUserId("");
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
        }
        firebaseAnalytics.setUserId(null);
        logEvent(AnalyticsEvent.LogoutEvent, new LinkedHashMap<>());
    }
}

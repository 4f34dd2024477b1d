// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics. Nothing is sent
// anywhere: events are written to the log (tag "FA") with the user id and default parameters.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private String userId;
    private Bundle defaultParameters;
    private boolean enabled = true;

    private FirebaseAnalytics() {
    }

    /**
     * The context argument is ignored here, and one shared instance is created on the first call.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (enabled) {
            Log.d("FA", "event " + name + " " + params + " user=" + userId + " defaults=" + defaultParameters);
        }
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    /**
     * The value is only logged, even when collection is disabled, and is not attached to later
     * events as it would be in Firebase.
     */
    public void setUserProperty(String name, String value) {
        Log.d("FA", "user property " + name + "=" + value);
    }

    public void setDefaultEventParameters(Bundle parameters) {
        this.defaultParameters = parameters;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void resetAnalyticsData() {
        userId = null;
        defaultParameters = null;
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";
        public static final String PURCHASE = "purchase";
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String METHOD = "method";
    }
}

// Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics. No report leaves
// the device: what would be reported is written to the log (tag "FirebaseCrashlytics").
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private String userId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        this.userId = identifier;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal for user " + userId, throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, int value) {
        Log.d(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, long value) {
        Log.d(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, boolean value) {
        Log.d(TAG, key + "=" + value);
    }

    /**
     * This body is empty, so the calls above keep logging. In Firebase this call turns reporting
     * off or on.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}

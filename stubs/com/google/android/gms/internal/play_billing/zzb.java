// Stand-in for the internal helper of Google Play Billing (com.google.android.gms.internal.
// play_billing.zzb, so named in the published library): response code names and logging.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** The name of a billing response code, as BillingResult.toString() prints it. */
    public static String zzl(int responseCode) {
        switch (responseCode) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            default: return "RESPONSE_CODE_UNSPECIFIED";
        }
    }

    /** Logs a warning under the given tag. */
    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a debug message under the given tag. */
    public static void zzn(String tag, String message) {
        Log.d(tag, message);
    }
}

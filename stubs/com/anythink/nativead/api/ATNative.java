// Stand-in for the AnyThink SDK's com.anythink.nativead.api.ATNative: a native ad placement.
// No ad network answers here, so every request reports "no fill" on the main thread and there
// is never an ad to show.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private ATNativeNetworkListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public String getPlacementId() {
        return placementId;
    }

    public void makeAdRequest() {
        final ATNativeNetworkListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onNativeAdLoadFail(
                new AdError(AdError.NO_FILL, "No fill, offer = 0", "", "no ad network in this build")));
    }

    /** The loaded ad, of which there never is one. */
    public Object getNativeAd() {
        return null;
    }
}

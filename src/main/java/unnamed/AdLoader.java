package unnamed;

import android.content.Context;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;

/**
 * Requests the photo feed's native ad ahead of time through AnyThink's ATNative. The result
 * reaches the listener of the latest preloadNativeAd call.
 */
public final class AdLoader {
    private static final String NATIVE_PLACEMENT_ID = "photo_feed_native";
    private static final AdLoader INSTANCE = new AdLoader();

    private ATNative atNative;

    private AdLoader() {
    }

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    /**
     * One placement is kept for the application and each call starts a new request on it. A
     * fragment that is no longer attached passes a null context, and then nothing is requested.
     */
    public synchronized void preloadNativeAd(Context context, ATNativeNetworkListener listener) {
        if (context == null) {
            return;
        }
        if (atNative == null) {
            atNative = new ATNative(context.getApplicationContext(), NATIVE_PLACEMENT_ID, listener);
        } else {
            atNative.setAdListener(listener);
        }
        atNative.makeAdRequest();
    }

    /**
     * The native ad that the placement has loaded, or null while none is ready.
     */
    public synchronized Object getNativeAd() {
        return atNative == null ? null : atNative.getNativeAd();
    }
}

// Stand-in for the AnyThink SDK's com.anythink.core.api.ATSDK. There is no ad network here: the
// SDK keeps its settings, and every ad request ends in "no fill" (see ATNative).
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ATSDK {
    private static final String TAG = "anythink";
    private static final Map<String, Object> customMap = new HashMap<>();
    private static boolean initialized;
    private static boolean debug;

    private ATSDK() {
    }

    /**
     * Only sets the flag: the context, app id and key are ignored, while the AnyThink SDK uses
     * them to set itself up.
     */
    public static synchronized void init(Context context, String appId, String appKey) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void initCustomMap(Map<String, Object> map) {
        customMap.clear();
        if (map != null) {
            customMap.putAll(map);
        }
    }

    public static synchronized Map<String, Object> getCustomMap() {
        return Collections.unmodifiableMap(new HashMap<>(customMap));
    }

    public static void setNetworkLogDebug(boolean enable) {
        debug = enable;
    }

    public static boolean isNetworkLogDebug() {
        return debug;
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration check: no ad network is available in this build");
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }
}

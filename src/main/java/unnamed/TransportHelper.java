/*
 * Static accessors returning a context's package name, a configured default value, a shared
 * encoder instance and a fixed events package name.
 */
package unnamed;

import android.content.Context;

public abstract class TransportHelper {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getDefaultValue() {
        return Config.DEFAULT_VALUE;
    }

    public static EventEncoder getTransformer() {
        return EventEncoder.INSTANCE;
    }

    public static String getEventsPackage() {
        return "com.google.android.datatransport.events";
    }

}

/*
 * Holds one application-wide Context in a static field, which setAppContext writes and
 * getAppContext reads back.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class AppContextHolder2 {
    public static Context appContext;
    public static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    public final Context getAppContext() {
        Context context = appContext;
        // Reading before setAppContext has run throws Kotlin's
        // UninitializedPropertyAccessException instead of returning null.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        }
        return context;
    }

    public final void setAppContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
    }
}

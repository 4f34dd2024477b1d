/*
 * Keeps one process-wide Context in a static field that init sets and getContext reads; it stays
 * null until init runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public static Context context;

    public static final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppContextHolder.context = context;
    }

    public final Context getContext() {
        return context;
    }
}

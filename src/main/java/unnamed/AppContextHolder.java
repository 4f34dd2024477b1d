package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public static Context appContext;

    /**
     * Must run before getContext is used. Until then getContext returns null.
     */
    public static final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
    }

    public final Context getContext() {
        return appContext;
    }
}

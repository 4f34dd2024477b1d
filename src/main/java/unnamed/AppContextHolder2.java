package unnamed;

import android.content.Context;

public final class AppContextHolder2 {
    public static Context appContext;
    public static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    public final Context getAppContext() {
        Context context = appContext;
        if (context == null) {
            eg3.u("mContext");
        }
        return context;
    }

    public final void setAppContext(Context context) {
        eg3.e(context, "context");
        appContext = context;
    }
}

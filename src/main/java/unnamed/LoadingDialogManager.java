/*
 * Creates and shows loading views through LoadingActivityTracker. init installs a view factory on
 * the application, and show gets a view for a context and shows it on the main thread. The shared
 * instance and a main-looper Handler are built once in the static initializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

public final class LoadingDialogManager {
    public static final LoadingDialogManager instance;
    public static final Handler mainHandler;

    public final LoadingView createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return LoadingActivityTracker.INSTANCE.loadBlocking(context);
    }

    public final void init(Application application, Function1<? super Context, ? extends LoadingView> createLoadingInvoke) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(createLoadingInvoke, "createLoadingInvoke");
        LoadingActivityTracker.INSTANCE.install(application, createLoadingInvoke);
    }

    public final LoadingView show(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LoadingView dialog = this.createDialog(context);
        Looper mainlooper = Looper.getMainLooper();
        Looper looperMyLooper = Looper.myLooper();
        // On the main thread the view is shown at once. From any other thread the show call is
        // posted to the main looper, and the view is returned before it appears.
        if (Intrinsics.areEqual(mainlooper, looperMyLooper)) {
            dialog.show();
        } else {
            mainHandler.post(new ShowDialogRunnable(dialog));
        }

        return dialog;
    }

    static {
        LoadingDialogManager manager = new LoadingDialogManager();
        instance = manager;
        mainHandler = new Handler(Looper.getMainLooper());
    }
}

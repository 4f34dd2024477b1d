/*
 * Interface, extending GameApplication, for a host that exposes its window, window manager,
 * context, presenters, and the TouchInputHandler returned by getDialogManager. It also exposes a
 * handler, UI and task runnable queues, and a fullscreen switch.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public interface WindowHost extends GameApplication {
    Window getWindow();

    WindowManager getWindowManager();

    Context getContext();

    PresenterList<Presenter> getPresenters();

    TouchInputHandler getDialogManager();

    Handler getHandler();

    ObjectList<Runnable> getUiQueue();

    ObjectList<Runnable> getTaskQueue();

    void setFullscreen(boolean z);
}

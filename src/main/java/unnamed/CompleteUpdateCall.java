/*
 * A task whose a() makes one remote call through the manager. It passes a js0 built from the
 * manager and the callback as the reply object.
 */
package unnamed;

import android.os.RemoteException;

public final class CompleteUpdateCall extends ox0 {
    public final ls0 manager;
    public final xz0 callback;
    public final String taskName;

    public CompleteUpdateCall(ls0 manager, xz0 parentCallback, xz0 callback, String taskName) {
        super(parentCallback);
        this.manager = manager;
        this.callback = callback;
        this.taskName = taskName;
    }

    @Override
    public final void a() {
        try {
            this.manager.c.f().W(ls0.f(manager), ls0.g(), new js0(this.manager, this.callback));
        } catch (RemoteException e) {
            ls0.d().d(e, "completeUpdate(%s)", taskName);
            this.callback.d(new RuntimeException(e));
        }
    }
}

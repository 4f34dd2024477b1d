/*
 * Turns a raw IBinder into an IAppUpdateService. An in-process implementation registered under the
 * service descriptor is returned as is; any other binder is wrapped in a proxy that forwards calls
 * over it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppUpdateServiceStub extends BinderStub implements IAppUpdateService {
    public static IAppUpdateService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            if (iInterface instanceof IAppUpdateService) {
                return (IAppUpdateService)iInterface;
            } else {
                // Reached for a remote binder, or a local one that does not implement
                // IAppUpdateService.
                return new AppUpdateServiceProxy(binder);
            }
        }
    }

    protected AppUpdateServiceStub() {
        super(null);
    }
}

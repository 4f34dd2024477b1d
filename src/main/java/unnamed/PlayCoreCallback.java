/*
 * Handles two remote callbacks, each of which first calls b on the c field of outer and then
 * passes a fixed event name, onRequestInfo or onCompleteUpdate, to the listener's f method.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public class PlayCoreCallback<T> extends fx0 {
    public final vq0 outer;
    public final xv0 listener;
    public final hy0<T> callback;

    public PlayCoreCallback(vq0 outer, xv0 listener, hy0<T> callback) {
        super();
        this.outer = outer;
        this.listener = listener;
        this.callback = callback;
    }

    // info request callback
    @Override
    public void a(Bundle bundle) throws RemoteException {
        outer.c.b();
        this.listener.f("onRequestInfo");
    }

    // update completed callback
    @Override
    public void b(Bundle bundle) throws RemoteException {
        outer.c.b();
        this.listener.f("onCompleteUpdate");
    }
}

package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; every call can fail with RemoteException when the remote side dies.
 */
public interface ParcelCallbackService extends IInterface {
    void registerCallback(Callback2 callback2) throws RemoteException;

    void sendBundle(Bundle bundle, Callback2 callback2) throws RemoteException;
}

/*
 * Binder interface for registering a completion callback and sending a Bundle along with one;
 * either call can fail with RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ParcelCallbackService extends IInterface {
    void registerCallback(CompletionCallback callback) throws RemoteException;

    void sendBundle(Bundle bundle, CompletionCallback callback) throws RemoteException;
}

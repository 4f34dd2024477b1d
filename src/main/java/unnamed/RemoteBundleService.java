/*
 * An IInterface with seven request methods, each taking an action string, a RemoteCallback and one
 * or two Bundles or a Bundle list; every method may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * 进程间通信
 *
 */
public interface RemoteBundleService extends IInterface {

    void requestWithPayload(String action, Bundle payload, Bundle extras, RemoteCallback callback)
            throws RemoteException;

    void requestWithFlags(String action, Bundle bundle, Bundle extras, RemoteCallback callback) throws RemoteException;

    void requestWithBundleList(String action, List<Bundle> bundleList, Bundle extras, RemoteCallback callback)
            throws RemoteException;

    void requestWithCallback(String action, Bundle extras, RemoteCallback callback) throws RemoteException;

    void requestWithOptions(String action, Bundle bundle, Bundle extras, RemoteCallback callback) throws RemoteException;

    void requestWithSimpleCallback(String action, Bundle extras, RemoteCallback remoteCallback) throws RemoteException;

    /**
     * Takes extras before payload, the reverse of requestWithPayload's order, so arguments must be
     * passed in the right slots.
     */
    void requestWithExtras(String action, Bundle extras, Bundle payload, RemoteCallback callback) throws RemoteException;
}

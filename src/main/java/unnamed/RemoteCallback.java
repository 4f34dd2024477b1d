/*
 * Declares the callbacks a remote side can invoke over Binder, passing ints, Bundles, Bundle pairs
 * or a Bundle list. Each may throw RemoteException when the call across processes fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteCallback extends IInterface {

  void onResult(Bundle result) throws RemoteException;

  void onStart() throws RemoteException;

  void onIndex(int index) throws RemoteException;

  void onBundle(Bundle bundle) throws RemoteException;

  void onBundleList(List<Bundle> bundleList) throws RemoteException;

  void onStop() throws RemoteException;

  void onCode(int code) throws RemoteException;

  void onPair(Bundle bundle1, Bundle bundle2) throws RemoteException;

  void onIndexedResult(int index, Bundle bundle) throws RemoteException;

  void onPayload(Bundle bundle) throws RemoteException;

  void onUpdate(Bundle bundle) throws RemoteException;

  void onResultPair(Bundle bundle1, Bundle bundle2) throws RemoteException;

  void onNotify(Bundle bundle1, Bundle bundle2) throws RemoteException;
}

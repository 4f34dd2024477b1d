/*
 * Runs a pack sync on the bound remote PackService, passing the caller's package name, the pack
 * map as a bundle, and a callback that reports results to callback3.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class SyncPacksTask extends SafeTask {

  public final PackManager owner;
  public final Map packMap;
  public final TaskCallback callback3;

  public SyncPacksTask(PackManager owner, TaskCallback callback, Map packMap, TaskCallback callback3) {
    super(callback);
    this.owner = owner;
    this.packMap = packMap;
    this.callback3 = callback3;
  }

  @Override
  public final void execute() {
    try {
      ((PackService) PackManager.getServiceConnection(owner).getService())
          .syncPacks(
              PackManager.getPackageName(owner),
              PackManager.toPackBundle(packMap),
              new ListResultCallback(owner, callback3));
    } catch (RemoteException remoteException) {
      // A failed remote call is logged and handed to callback3 as a RuntimeException, so the
      // caller still gets a result.
      PackManager.getLogger().error(remoteException, "syncPacks");
      callback3.setException(new RuntimeException(remoteException));
    }
  }
}

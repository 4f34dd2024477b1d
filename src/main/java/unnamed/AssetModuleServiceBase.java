/*
 * Turns a raw IBinder into a RemoteBundleService. A null binder gives null, and an object already
 * registered in this process under the service descriptor is returned as is. Any other binder is
 * wrapped in an AssetModuleServiceProxy that forwards calls across processes.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AssetModuleServiceBase extends BinderStub implements RemoteBundleService {

  protected AssetModuleServiceBase() {
    super(null);
  }

  public static RemoteBundleService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }

    IInterface iface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    if (iface instanceof RemoteBundleService) {
      return (RemoteBundleService) iface;
    }

    return new AssetModuleServiceProxy(binder);
  }
}

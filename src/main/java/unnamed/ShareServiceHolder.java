/*
 * Looks up the share service once through ARouter at "/moduleShare/ShareService" and caches it.
 * Double-checked locking on a volatile field means concurrent first callers perform a single
 * lookup.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.share.api.shareKit.shareService.IModuleShareShareService;

public class ShareServiceHolder {

    public static volatile IModuleShareShareService service;

    public static final Object LOCK = new Object();

    public static IModuleShareShareService getShareService() {
        if (service == null) {
            synchronized (LOCK) {
                if (service == null) {
                    // If navigation returns null, the field stays null and the next call tries the
                    // lookup again.
                    service = (IModuleShareShareService) ARouter.getInstance().build("/moduleShare/ShareService").navigation();
                }
            }
        }
        return service;
    }
}

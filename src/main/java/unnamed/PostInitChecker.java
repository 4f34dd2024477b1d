package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.share.api.pay.IModuleGooglePayService;

/**
 * Runs after the start data has been applied (Google flavour): purchases that were paid but not
 * yet delivered are looked up again, so their awards reach the account.
 */
public final class PostInitChecker {
    public static final PostInitChecker instance = new PostInitChecker();

    public final void check() {
        IModuleGooglePayService payService = (IModuleGooglePayService) ARouter.getInstance().build("/moduleShare/GooglePayService").navigation();
        if (payService != null) {
            payService.restorePurchases();
        }
    }
}

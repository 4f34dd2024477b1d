package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.share.api.pay.IModuleGooglePayService;

/**
 * Google Play payment service found through ARouter under this path. A plain stand-in for the
 * billing service: no purchase is ever made, so the listener never hears of one and there is
 * nothing to restore.
 */
@Route(path = "/moduleShare/GooglePayService")
public class GooglePayServiceProvider implements IModuleGooglePayService {
    public Activity activity;
    public ResponseListener responseListener;

    @Override
    public void init(Context context) {
    }

    @Override
    public void startGooglePay(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void pay(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void restorePurchases() {
    }
}

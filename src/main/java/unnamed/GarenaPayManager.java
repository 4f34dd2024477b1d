/*
 * Singleton that looks up the pay service once, when the class loads, through an ARouter route. It
 * forwards each pay request to that service after null-checking the arguments, with the callback
 * wrapped as a PayCallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.garena.IGarenaPayService;

public final class GarenaPayManager {
    public static final GarenaPayManager INSTANCE = new GarenaPayManager();
    public static IGarenaPayService payService;

    static {
        IGarenaPayService service = (IGarenaPayService) ARouter.getInstance().build("/moduleShare/GarenaPayService").navigation();
        payService = service;
    }

    public final void pay(Activity activity, String orderInfo, PaymentHelper.Callback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        Intrinsics.checkNotNullParameter(callback, "callback");
        IGarenaPayService service = payService;
        // If the route gave no service, pay returns without calling the callback.
        if (service != null) {
            service.pay(activity, orderInfo, new GarenaPayCallbackAdapter(callback));
        }
    }
}

package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The pay dialog as screens reach it through ARouter ("/moduleShare/PayService", DPPayDialog):
 * what is sold (PayParams), which payment methods are offered (their JSON list), who hears the
 * payment result, the order and its creation, and show to open it over an activity.
 */
public interface PayService {
    PayService setPayInfo(PayParams payParams);

    PayService setPayListJson(String payListJson);

    PayService setPayCallback(ResponseListener listener);

    PayService setOrderCallback(ItemListener listener);

    PayService setPayResultListener(PayResultListener listener);

    void show(FragmentActivity activity);
}

package unnamed;

import android.app.Activity;

import de.greenrobot.event.EventBus;

/**
 * Hands an order's pay data to the payment channel chosen in DPPayDialog:
 * PaymentManager.with(activity).channel(channel).pay(payData, listener).
 * Stand-in for the channels' payment SDKs (Alipay, WeChat, QQ, Google Play, Garena), none of which
 * is in this build: every channel answers unpaid. It posts a PaymentResultEvent without data, and
 * the listener, which is told of a completed payment only, is never called.
 */
public final class PaymentManager {

    /** Told when the channel reports the payment as made. */
    public interface SuccessListener {
        void onSuccess();
    }

    private final Activity activity;
    private ShareChannel channel = ShareChannel.NONE;

    private PaymentManager(Activity activity) {
        this.activity = activity;
    }

    public static PaymentManager with(Activity activity) {
        return new PaymentManager(activity);
    }

    public PaymentManager channel(ShareChannel channel) {
        this.channel = channel;
        return this;
    }

    public void pay(String payData, SuccessListener listener) {
        Logger.d("PaymentManager", "pay with " + channel.name() + ": unpaid, no payment SDK");
        EventBus.getDefault().post(new PaymentResultEvent(null, "unpaid"));
    }
}

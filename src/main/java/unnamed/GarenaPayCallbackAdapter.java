/*
 * Holds a PaymentHelper.Callback so it can be passed as a PayCallback.
 */
package unnamed;

public final class GarenaPayCallbackAdapter implements PayCallback {
    public final PaymentHelper.Callback callback;

    public GarenaPayCallbackAdapter(PaymentHelper.Callback callback) {
        this.callback = callback;
    }
}

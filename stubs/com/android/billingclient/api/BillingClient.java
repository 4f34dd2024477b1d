// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient. It connects,
// but there is no Play Store behind it: no product can be bought, nothing was ever bought, and
// every purchase flow ends unpaid (BILLING_UNAVAILABLE) through the PurchasesUpdatedListener.
// Answers come on the main thread, as Play Billing gives them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return state;
    }

    /**
     * Every call marks the client connected at once and reports OK, and
     * onBillingServiceDisconnected is never called, whereas Play Billing binds to the Play service
     * and can answer setup with an error.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        if (state == ConnectionState.CONNECTED) {
            main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
            return;
        }
        state = ConnectionState.CONNECTED;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    /**
     * Every feature is reported unsupported once connected, whereas Play Billing answers OK for
     * features the device supports.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(isReady() ? BillingResponseCode.FEATURE_NOT_SUPPORTED : BillingResponseCode.SERVICE_DISCONNECTED, "");
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return notReady();
        }
        final BillingResult unpaid = result(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing is not available on this device.");
        if (listener != null) {
            main.post(() -> listener.onPurchasesUpdated(unpaid, null));
        }
        return unpaid;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final BillingResult answer = isReady() ? result(BillingResponseCode.OK, "") : notReady();
        main.post(() -> responseListener.onSkuDetailsResponse(answer, Collections.<SkuDetails>emptyList()));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(isReady() ? result(BillingResponseCode.OK, "") : notReady(),
                Collections.<Purchase>emptyList());
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener responseListener) {
        final BillingResult answer = isReady() ? result(BillingResponseCode.OK, "") : notReady();
        main.post(() -> responseListener.onQueryPurchasesResponse(answer, Collections.<Purchase>emptyList()));
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener responseListener) {
        final BillingResult answer = isReady() ? result(BillingResponseCode.OK, "") : notReady();
        main.post(() -> responseListener.onPurchaseHistoryResponse(answer, Collections.<PurchaseHistoryRecord>emptyList()));
    }

    /**
     * Answers ITEM_NOT_OWNED for any token, where Play Billing consumes an owned purchase and
     * answers OK.
     */
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        final BillingResult answer = isReady() ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.") : notReady();
        main.post(() -> responseListener.onConsumeResponse(answer, params.getPurchaseToken()));
    }

    /**
     * As in consumeAsync, any token gets ITEM_NOT_OWNED.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        final BillingResult answer = isReady() ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.") : notReady();
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Does nothing, and build() never checks for it, while Play Billing's build() throws
         * unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }
}

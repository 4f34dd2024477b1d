/*
 * Runs Google Play in-app purchases for the app and reports each outcome to the app server. A
 * purchase starts in startGooglePay, which parses the order. buyGoods then queries the sku
 * details, launchBillingFlow opens the Play purchase screen, and the result comes back through
 * onPurchasesUpdated into handlePurchase. A purchased item that is not yet acknowledged is
 * verified with the server by reportGooglePaySuccess, then consumed, and the consumption is
 * reported too. Every billing call goes through runWhenReady, which connects the shared static
 * client first when needed, and each successful connection re-queries owned purchases so
 * unfinished ones are handled again.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import de.greenrobot.event.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Handler;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.share.pay.model.GoogleOrderInfo;
import com.ralrelio.zztcp.ZLog;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * android 端实现谷歌支付的一些固定逻辑
 */
public final class GooglePlayManager {
    /**
     * The nested actions and listeners call back into the manager through this instance; the
     * fields below are static, so all callers share one client and one set of pending tokens.
     */
    public static final GooglePlayManager INSTANCE = new GooglePlayManager();

    /**
     * Created lazily by initBillingClient. Each queued action reads this field when it runs, so it
     * uses whichever client is current then, not the one present when it was queued.
     */
    public static BillingClient billingClient = null;
    /**
     * Set by setGlobalPayCallback. PayGoogleObserver calls it only when the purchase token is in
     * pendingOrderTokens or the report came from the purchase query.
     */
    public static PayCallback globalPayCallback;
    /**
     * Weak, so a finished activity can be collected; the loading view is shown only while this
     * still resolves to an activity.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Callback of the latest startGooglePay; handlePurchase calls onPurchased on it for each
     * unacknowledged purchased item, including ones found by the purchase query.
     */
    public static PayManager.PayCallback payCallback;

    /**
     * Order id of the latest startGooglePay; reportPayFailed falls back to it when a failed result
     * has no purchase or no profile id.
     */
    public static String orderId = "";
    /**
     * Tokens of purchases that were pending or came from the purchase query; insertion order is
     * kept and a repeated token is stored once. PayGoogleObserver removes a token when the server
     * confirms the order and uses membership to decide whether to call globalPayCallback.
     */
    public static Set<String> pendingOrderTokens = new LinkedHashSet<>();

    /**
     * The no-argument constructor binds it to the looper of the thread that first initializes this
     * class; the reconnect retry is posted here.
     */
    public static Handler mainHandler = new Handler();

    /**
     * Each call replaces billingClient with a new, unconnected client, which must be connected
     * through connectToPlayBillingService or runWhenReady before use. Results of every flow
     * launched on it go to PurchasesUpdatedListener.
     */
    public final void initBillingClient() {
        Logger.d("GooglePlayManager", "initBillingClient");
        // builder on the app context, with pending purchases enabled and the purchases listener
        billingClient = BillingClient.newBuilder(AppHolder.context)
                .enablePendingPurchases()
                .setListener(PurchasesUpdatedListener.INSTANCE)
                .build();
    }

    /**
     * Stores the activity and callback in the static fields, parses orderInfo as JSON and starts
     * buyGoods with its sku and order id. When parsing yields null, no purchase starts and nothing
     * is reported.
     */
    public final void startGooglePay(Activity activity, String orderInfo, PayManager.PayCallback payCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        Intrinsics.checkNotNullParameter(payCallback, "callback");

        activityRef = new WeakReference<>(activity);
        GooglePlayManager.payCallback = payCallback;

        Logger.d("GooglePlayManager", "google pay, orderInfo:" + orderInfo);
        GoogleOrderInfo googleOrderInfo = JsonUtils.getInstance().fromJson(orderInfo, GoogleOrderInfo.class);
        if (googleOrderInfo != null) {
            // Stored before buying so reportPayFailed has an order id even when Play returns no
            // purchase.
            orderId = googleOrderInfo.getOrderId();
            INSTANCE.buyGoods(activity, googleOrderInfo.getSkuId(), googleOrderInfo.getOrderId());
        }
    }

    /**
     *  谷歌支付成功
     */
    public final void reportGooglePaySuccess(Purchase purchase, boolean isHistory) {
        // Verifies the purchase with the server through checkOrder, sending the Play order id, the
        // first sku, package name and token.
        Map<String, Object> params = new LinkedHashMap<>();
        String orderId = purchase.getOrderId();
        Intrinsics.checkNotNullExpressionValue(orderId, "purchase.orderId");
        params.put("google_order_id", orderId);
        ArrayList<String> skus = purchase.getSkus();
        Intrinsics.checkNotNullExpressionValue(skus, "purchase.skus");
        Object skuId = CollectionsKt.first(skus);
        Intrinsics.checkNotNullExpressionValue(skuId, "purchase.skus.first()");
        params.put("product_id", skuId);
        String packageName = purchase.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "purchase.packageName");
        params.put("package_name", packageName);
        String purchaseToken = purchase.getPurchaseToken();
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
        params.put("purchase_token", purchaseToken);
        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        // The profile id was set to the app's order id in launchBillingFlow, so it ties the Play
        // purchase back to the server order; an empty string is sent when the purchase has no
        // account identifiers.
        String obfuscatedProfileId = accountIdentifiers != null ? accountIdentifiers.getObfuscatedProfileId() : null;
        if (obfuscatedProfileId == null) {
            obfuscatedProfileId = "";
        }
        Intrinsics.checkNotNullExpressionValue(obfuscatedProfileId, "purchase.accountIdentifi\u2026obfuscatedProfileId ?: \"\"");
        params.put("order_id", obfuscatedProfileId);
        Logger.d("GooglePlayManager", "payGoogleSuccess, params:" + params);

        // The holder starts empty and is handed to the observer, which dismisses whatever loading
        // view it holds once the server answers.
        ga3<LoadingView> dialogRef = new ga3<>();
        dialogRef.e = null;
        // A loading view appears only for a purchase from the live flow, not the purchase query,
        // and only while the activity is still alive.
        if (!isHistory && (activityRef != null ? activityRef.get() : null) != null) {
            LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
            Activity activity = activityRef != null ? activityRef.get() : null;
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullExpressionValue(activity, "mActivity?.get()!!");
            dialogRef.e = loadingDialogManager.createDialog(activity);
            dialogRef.e.show();
        }

        // Server errors are shown only for live purchases, since showError is the negation of
        // isHistory; PayGoogleObserver consumes the purchase after a successful answer.
        RequestHelper.request(ApiServiceProvider.INSTANCE.getService(PayApi.class).checkOrder(params),
                new PayGoogleObserver(isHistory, dialogRef, purchase, true ^ isHistory));
    }

    /**
     * Receives every purchase result from the client. Code 0 hands each purchase to
     * handlePurchase; every other code is reported to the server as pay_failed with the first
     * purchase, if any, plus extra recovery for -1 and 7.
     */
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Logger.d("GooglePlayManager", "onPurchasesUpdated code:" + billingResult.getResponseCode() + " message:" + billingResult.getDebugMessage() + ", purchases:" + list);
        Purchase firstPurchase = null;
        switch (billingResult.getResponseCode()) {
            // service disconnected
            case -1:
                // The reconnect carries no action, so the failed purchase is not retried, only
                // reported below.
                connectToPlayBillingService(null);
                if (list != null) {
                    firstPurchase = CollectionsKt.firstOrNull(list);
                }
                reportPayFailed(firstPurchase, "pay_failed", billingResult.getResponseCode(), billingResult.getDebugMessage());
                ZLog.logE("GooglePlayManager", "buy sku failed, service disconnected, code:" + billingResult.getResponseCode() + ", message:" + billingResult.getDebugMessage() + ", purchase:" + list);
                break;
            // item already owned
            case 7:
                // Goes through runWhenReady, so the owned purchases reach handlePurchase with
                // isHistory true and are verified and consumed there, which frees the sku to be
                // bought again.
                queryPurchasesHistory();
                if (list != null) {
                    firstPurchase = CollectionsKt.firstOrNull(list);
                }
                reportPayFailed(firstPurchase, "pay_failed", billingResult.getResponseCode(), billingResult.getDebugMessage());
                ZLog.logE("GooglePlayManager", "buy sku failed, item already owned, code:" + billingResult.getResponseCode() + ", message:" + billingResult.getDebugMessage() + ", purchase:" + list);
                break;
            // With a null list nothing is handled or reported.
            case 0:
                if (list != null) {
                    // Each purchase is handled on its own with isHistory false, so live purchases
                    // can show the loading view.
                    for (Purchase purchase : list) {
                        INSTANCE.handlePurchase(purchase, false);
                    }
                    break;
                }
                break;
            // Every other code, such as a user cancel (1) or a developer error (5), lands here.
            default:
            {
                if (list != null) {
                    firstPurchase = CollectionsKt.firstOrNull(list);
                }
                // firstPurchase stays null when the list is null or empty; reportPayFailed then
                // sends the stored orderId.
                reportPayFailed(firstPurchase, "pay_failed", billingResult.getResponseCode(), billingResult.getDebugMessage());
                ZLog.logE("GooglePlayManager", "buy sku failed, code:" + billingResult.getResponseCode() + ", message:" + billingResult.getDebugMessage() + ", purchase:" + list);
            }
        }
    }

    /**
     * Queues QueryHistoryAction, which lists the unconsumed in-app purchases and passes each to
     * handlePurchase with isHistory true.
     */
    public final void queryPurchasesHistory() {
        runWhenReady(QueryHistoryAction.INSTANCE);
    }

    /**
     * onResult runs only on response code 0 with a non-empty list; failures and empty lists are
     * only logged, so the caller hears nothing.
     */
    public final void querySkuDetails(SkuDetailsParams skuDetailsParams, Function1<? super List<SkuDetails>, Unit> onResult) {
        runWhenReady(new QuerySkuAction(skuDetailsParams, onResult));
    }

    /**
     * Runs the action at once when the client exists and client.isReady() is true. Otherwise it connects
     * and defers the action until setup finishes. A deferred action is dropped when setup fails,
     * and a null action only triggers the connection.
     */
    public final void runWhenReady(Function0<Unit> action) {
        // Lets the first call work before setGlobalPayCallback has built a client; once built, the
        // client is reused.
        if (billingClient == null) {
            initBillingClient();
        }
        BillingClient client = billingClient;
        if (client != null && client.isReady()) {
            if (action != null) {
                action.invoke();
            }
            return;
        }
        // A client that exists but is disconnected is reconnected, not rebuilt; the wrapped action
        // reaches the setup listener.
        connectToPlayBillingService(new OnReadyAction(action));
    }


    /**
     * Called from BillingSetupListener after startConnection. On success it runs the deferred
     * action first and then re-queries owned purchases, so every successful connection, reconnects
     * included, rechecks purchases left unconsumed.
     */
    public final void onBillingSetupFinished(BillingResult billingResult, Function0<Unit> onComplete) {
        if (billingResult.getResponseCode() != 0) {
            Logger.d("GooglePlayManager", "onBillingSetupFinished failed:" + billingResult.getDebugMessage());
            return;
        }
        Logger.d("GooglePlayManager", "onBillingSetupFinished successfully");
        if (onComplete != null) {
            onComplete.invoke();
        }
        // Runs at once because the client is now ready, picking up purchases left unconsumed by an
        // earlier failure or exit.
        queryPurchasesHistory();
    }

    /**
     * Chains queued steps: BuyGoodsAction queries details for the single sku, its handler picks
     * the matching entry, and launchBillingFlow opens the purchase screen, each step passing
     * through runWhenReady again.
     */
    public final void buyGoods(Activity activity, String skuId, String orderId) {
        if (billingClient == null) {
            initBillingClient();
        }
        // in-app sku query for the single sku
        final SkuDetailsParams skuParams = SkuDetailsParams
                .newBuilder()
                .setSkusList(CollectionsKt.listOf(new String[]{skuId}))
                .setType("inapp")
                .build();
        Intrinsics.checkNotNullExpressionValue(skuParams, "SkuDetailsParams.newBuil\u2026APP)\n            .build()");
        Logger.d("GooglePlayManager", "buyGoods, skuId:" + skuId + ", orderId:" + orderId);
        // Until it runs, the action holds the activity strongly, unlike activityRef.
        runWhenReady(new BuyGoodsAction(skuParams, skuId, activity, orderId));
    }


    /**
     * 设置全局应用回调
     */
    public final void setGlobalPayCallback(PayCallback callback) {
        // Stores the callback, then builds a fresh client even if one is connected and starts
        // connecting with no action. A successful connection re-queries owned purchases, so
        // unfinished purchases are delivered once the app registers this callback.
        Intrinsics.checkNotNullParameter(callback, "globalPayCallback");
        globalPayCallback = callback;
        initBillingClient();
        connectToPlayBillingService(null);
    }

    /**
     * 连接google 联网谷歌服务
     */
    public final boolean connectToPlayBillingService(Function0<Unit> onComplete) {
        // Returns false and starts nothing when the client is already ready, without running
        // onComplete; runWhenReady checks readiness first for that reason. Returns true otherwise,
        // even when billingClient is null and no connection starts.
        BillingClient client = billingClient;
        if (client != null && client.isReady()) {
            return false;
        }
        ZLog.logE("GooglePlayManager", "connectToPlayBillingService, billing client is not ready");
        BillingClient connectingClient = billingClient;
        if (connectingClient != null) {
            // Setup results and disconnects go to a new BillingSetupListener that carries
            // onComplete.
            connectingClient.startConnection(new BillingSetupListener(onComplete));
        }
        return true;
    }


    /**
     * Consuming by token marks the item used, so the same sku can be bought again and later
     * purchase queries no longer return it.
     */
    public final void consumePurchase(Purchase purchase) {
        final ConsumeParams consumeParams = ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        Intrinsics.checkNotNullExpressionValue(consumeParams, "ConsumeParams.newBuilder\u2026\n                .build()");
        runWhenReady(new ConsumeAction(consumeParams, purchase));
    }

    /**
     * Tells the server through googleConsumption that Play consumed the purchase. It sends the
     * Play order id, the token from consumeAsync and the profile id (or an empty string) as
     * order_id; errors are only logged.
     */
    public final void reportConsumeSuccess(Purchase purchase, String purchaseToken) {
        Map<String, Object> params = new LinkedHashMap<>();
        String orderId = purchase.getOrderId();
        Intrinsics.checkNotNullExpressionValue(orderId, "purchase.orderId");
        params.put("google_order_id", orderId);
        params.put("purchase_token", purchaseToken);
        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        String s = accountIdentifiers != null ? accountIdentifiers.getObfuscatedProfileId() : null;
        if (s == null) {
            s = "";
        }
        Intrinsics.checkNotNullExpressionValue(s, "purchase.accountIdentifi\u2026obfuscatedProfileId ?: \"\"");
        params.put("order_id", s);
        Logger.d("GooglePlayManager", "consumePurchaseSuccess, params:" + params);
        RequestHelper.request(ApiServiceProvider.INSTANCE.getService(PayApi.class).googleConsumption(params), new ConsumeObserver(false));
    }

    /**
     * Puts the user id and the app's order id into the purchase as account and profile ids; Play
     * returns them in the purchase's account identifiers, which is how the reports map a Play
     * purchase back to an order.
     */
    public final void launchBillingFlow(Activity activity, SkuDetails skuDetails, String orderId) {
        // sku details, then the user id and the order id
        BillingFlowParams flowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(UserInfoManager.INSTANCE.getUserId())
                .setObfuscatedProfileId(orderId)
                .build();
        Intrinsics.checkNotNullExpressionValue(flowParams, "BillingFlowParams.newBui\u2026rId)\n            .build()");

        // The purchase result arrives later in onPurchasesUpdated, not here.
        runWhenReady(new LaunchFlowAction(skuDetails, activity, flowParams));
    }

    /**
     * Reports a failure under the given name (pay_failed for purchase results, consumption_fail
     * for consume errors) with the response code and message. Example: a user cancel (code 1) with
     * a null list sends order_id from the last startGooglePay, name pay_failed, code 1 and the
     * debug message, or an empty string when that is null.
     */
    public final void reportPayFailed(Purchase purchase, String name, int code, String content) {
        Map<String, Object> params = new LinkedHashMap<>();
        AccountIdentifiers accountIdentifiers = purchase != null ? purchase.getAccountIdentifiers() : null;
        String profileId = accountIdentifiers != null ? accountIdentifiers.getObfuscatedProfileId() : null;
        if (profileId == null) {
            profileId = orderId;
        }
        Intrinsics.checkNotNullExpressionValue(profileId, "purchase?.accountIdentif\u2026catedProfileId ?: orderId");
        params.put("order_id", profileId);
        params.put("name", name);
        params.put("code", Integer.valueOf(code));
        params.put("content", content != null ? content : "");
        Logger.d("GooglePlayManager", "googlePayFail, params:" + params);
        RequestHelper.request(ApiServiceProvider.INSTANCE.getService(PayApi.class).reportGooglePayFail(params), new PayFailObserver(false));
    }

    /**
     * Acts on one purchase by state and is called both from the live result (isHistory false) and
     * from the purchase query (true). Purchased items already acknowledged are skipped, pending
     * ones are remembered, and other states are only logged.
     */
    public final void handlePurchase(Purchase purchase, boolean isHistory) {
        Logger.d("GooglePlayManager", "handlePurchase " + purchase + ", isAcknowledged: " + purchase.isAcknowledged());

        switch (purchase.getPurchaseState()) {
            // purchased
            case 1:
                if (!purchase.isAcknowledged()) {
                    // Fires for query purchases too, and again each time the same purchase is seen
                    // unacknowledged.
                    if (payCallback != null) {
                        payCallback.onPurchased();
                    }
                    // Adding the token lets PayGoogleObserver remove it and call globalPayCallback
                    // when the server confirms.
                    if (isHistory) {
                        Set<String> tokens = pendingOrderTokens;
                        String token = purchase.getPurchaseToken();
                        Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                        tokens.add(token);
                    }
                    reportGooglePaySuccess(purchase, isHistory);
                    return;
                }
                return;
            // pending
            case 2:
                // Nothing goes to the server yet; the token waits until the purchase arrives as
                // purchased and is confirmed, and then globalPayCallback is called for it.
                Set<String> tokens = pendingOrderTokens;
                String token = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                tokens.add(token);
                Logger.d("GooglePlayManager", "handlePurchase, it is a PENDING order, add to googleOrderList");
                return;
            default:
                ZLog.logE("GooglePlayManager", "handlePurchase failed: " + purchase);
                return;
        }
    }

    /**
     * Defers a possibly null action until billing setup succeeds; with a null action, invoking it
     * does nothing.
     */
    public static final class OnReadyAction extends Lambda implements Function0 {
        public final Function0 action;

        public OnReadyAction(Function0 onComplete) {
            super(0);
            this.action = onComplete;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            Function0 onComplete = this.action;
            if (onComplete != null) {
                onComplete.invoke();
            }
        }
    }

    /**
     * Handles the server's answer to checkOrder for one purchase. Success consumes the purchase in
     * every case; an error consumes nothing, so the purchase stays owned and the next purchase
     * query passes it to handlePurchase again.
     */
    public static final class PayGoogleObserver extends BaseResponseObserver<JSONObject> {
        public final boolean isHistory;
        public final ga3<LoadingView> dialogRef;
        public final Purchase purchase;

        public PayGoogleObserver(boolean isHistory, ga3<LoadingView> dialogRef, Purchase purchase, boolean showError) {
            super(null, showError, 1, null);
            this.isHistory = isHistory;
            this.dialogRef = dialogRef;
            this.purchase = purchase;
        }

        @Override
        public void onSuccess(JSONObject data) {
            Intrinsics.checkNotNullParameter(data, "data");
            Logger.d("GooglePlayManager", "payGoogleSuccess, receive award");
            // Matches the condition under which reportGooglePaySuccess showed the view.
            if (!this.isHistory && (GooglePlayManager.activityRef != null ? GooglePlayManager.activityRef.get() : null) != null) {
                LoadingView loadingView = this.dialogRef.e;
                if (loadingView != null) {
                    loadingView.dismiss();
                }
            }
            // When is_send is true (false when missing), the result is broadcast, and for pending
            // or query purchases globalPayCallback also gets the profile id, or an empty string,
            // with the data.
            if (data.optBoolean("is_send", false)) {
                if (GooglePlayManager.pendingOrderTokens.contains(this.purchase.getPurchaseToken()) || this.isHistory) {
                    Logger.d("GooglePlayManager", "payGoogleSuccess, it is a PENDING or history order");
                    GooglePlayManager.pendingOrderTokens.remove(this.purchase.getPurchaseToken());
                    PayCallback callback = GooglePlayManager.globalPayCallback;
                    if (callback != null) {
                        String s;
                        AccountIdentifiers identifiers = this.purchase.getAccountIdentifiers();
                        if (identifiers == null || (s = identifiers.getObfuscatedProfileId()) == null) {
                            s = "";
                        }
                        callback.onPaySuccess(s, data);
                    }
                }
                EventBus.getDefault().post(new PayResultEvent(data, null, 2, null));
            }
            // Runs whether or not is_send was true.
            GooglePlayManager.INSTANCE.consumePurchase(this.purchase);
        }

        @Override
        public void onErrorHandled(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "e");
            ZLog.logE("GooglePlayManager", "payGoogleSuccess, receive award failed");
            // Only live purchases had a loading view; unlike onSuccess, the activity is not
            // checked here.
            if (!this.isHistory) {
                LoadingView loadingView = this.dialogRef.e;
                if (loadingView != null) {
                    loadingView.dismiss();
                }
            }
            // Subscribers get a result with no data and the error message.
            EventBus.getDefault().post(new PayResultEvent(null, error.getMessage()));
            super.onErrorHandled(error);
        }
    }

    /**
     * Deferred consume of one purchase. On code 0 the consumption is reported with the returned
     * token; any other code is reported as consumption_fail. With a null client nothing happens.
     */
    public static final class ConsumeAction extends Lambda implements Function0 {
        public final ConsumeParams consumeParams;
        public final Purchase purchase;

        public ConsumeAction(ConsumeParams consumeParams, Purchase purchase) {
            super(0);
            this.consumeParams = consumeParams;
            this.purchase = purchase;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            BillingClient billingClient = GooglePlayManager.billingClient;
            if (billingClient != null) {
                billingClient.consumeAsync(this.consumeParams, new ConsumeResponseListener() {
                    // consume result
                    @Override
                    public final void onConsumeResponse(BillingResult result, String token) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        Intrinsics.checkNotNullParameter(token, "token");
                        if (result.getResponseCode() == 0) {
                            GooglePlayManager.INSTANCE.reportConsumeSuccess(ConsumeAction.this.purchase, token);
                            Logger.d("GooglePlayManager", "consumePurchase success");
                            return;
                        }
                        GooglePlayManager.INSTANCE.reportPayFailed(ConsumeAction.this.purchase, "consumption_fail", result.getResponseCode(), result.getDebugMessage());
                        ZLog.logE("GooglePlayManager", "consumePurchase failed:" + result.getDebugMessage());
                    }
                });
            }
        }
    }

    /**
     * Holds no state, so one shared instance is queued each time.
     */
    public static final class QueryHistoryAction extends Lambda implements Function0 {
        public static final QueryHistoryAction INSTANCE = new QueryHistoryAction();

        public QueryHistoryAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            Logger.d("GooglePlayManager", "queryPurchasesHistory");
            BillingClient billingClient = GooglePlayManager.billingClient;
            if (billingClient != null) {
                // Lists the in-app purchases Play still holds; consumed ones are not returned.
                billingClient.queryPurchasesAsync("inapp", HistoryListener.INSTANCE);
            }
        }
    }

    /**
     * Deferred first step of buyGoods; it keeps the sku query, requested sku, activity and order
     * id until the client is ready.
     */
    public static final class BuyGoodsAction extends Lambda implements Function0 {
        public final SkuDetailsParams skuParams;
        public final String skuId;
        public final Activity activity;
        public final String orderId;

        public BuyGoodsAction(SkuDetailsParams skuDetailsParams, String skuId, Activity activity, String orderId) {
            super(0);
            this.skuParams = skuDetailsParams;
            this.skuId = skuId;
            this.activity = activity;
            this.orderId = orderId;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            // Launches a billing flow for each detail entry whose sku equals the requested sku id;
            // entries with other skus are ignored.
            final class SkuListHandler extends Lambda implements Function1 {
                SkuListHandler() {
                    super(1);
                }

                public final void handleSkuList(List<SkuDetails> list) {
                    Intrinsics.checkNotNullParameter(list, "list");
                    for (SkuDetails skuDetails : list) {
                        if (Intrinsics.areEqual(skuDetails.getSku(), BuyGoodsAction.this.skuId)) {
                            GooglePlayManager.INSTANCE.launchBillingFlow(BuyGoodsAction.this.activity, skuDetails, BuyGoodsAction.this.orderId);
                        }
                    }
                }

                @Override
                public Object invoke(Object list) {
                    handleSkuList((List) list);
                    return Unit.INSTANCE;
                }
            }

            GooglePlayManager.INSTANCE.querySkuDetails(this.skuParams, new SkuListHandler());
        }
    }

    /**
     * Observer for reportPayFailed; both outcomes are only logged, and errors skip
     * super.onErrorHandled.
     */
    public static final class PayFailObserver extends BaseResponseObserver<JSONObject> {
        public PayFailObserver(boolean showError) {
            super(null, showError, 1, null);
        }

        @Override
        public void onSuccess(JSONObject data) {
            Intrinsics.checkNotNullParameter(data, "data");
            Logger.d("GooglePlayManager", "googlePayFail success");
        }

        @Override
        public void onErrorHandled(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "e");
            ZLog.logE("GooglePlayManager", "googlePayFail failed");
        }
    }

    /**
     * Deferred sku detail query; transformer receives the detail list only when it is non-empty.
     */
    public static final class QuerySkuAction extends Lambda implements Function0 {
        public final SkuDetailsParams skuParams;
        public final Function1 transformer;

        public QuerySkuAction(SkuDetailsParams skuDetailsParams, Function1 transformer) {
            super(0);
            this.skuParams = skuDetailsParams;
            this.transformer = transformer;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            Logger.d("GooglePlayManager", "querySkuAsync params:" + this.skuParams.getSkusList());
            BillingClient billingClient = GooglePlayManager.billingClient;
            if (billingClient != null) {
                billingClient.querySkuDetailsAsync(this.skuParams, new SkuDetailsResponseListener() {
                    // sku details result
                    @Override
                    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
                        String messageStr;
                        Intrinsics.checkNotNullParameter(result, "result");
                        // A non-zero code and a null or empty list both end in a single log line,
                        // without calling transformer.
                        if (result.getResponseCode() != 0) {
                            messageStr = "querySkuAsync failed, params:" + QuerySkuAction.this.skuParams.getSkusList() + ", skuDetailsList:" + list;
                        } else if (!(list == null || list.isEmpty())) {
                            Logger.d("GooglePlayManager", "querySkuAsync success, params:" + QuerySkuAction.this.skuParams.getSkusList() + ", skuDetailsList:" + list);
                            QuerySkuAction.this.transformer.invoke(list);
                            return;
                        } else {
                            messageStr = "querySkuAsync success, skuDetailsList is empty";
                        }
                        Logger.d("GooglePlayManager", messageStr);
                    }
                });
            }
        }
    }

    /**
     * Deferred launch of the purchase screen; the BillingResult of the launch itself is discarded,
     * and the purchase outcome comes through PurchasesUpdatedListener.
     */
    public static final class LaunchFlowAction extends Lambda implements Function0 {
        public final SkuDetails skuDetails;
        public final Activity activity;
        public final BillingFlowParams flowParams;

        public LaunchFlowAction(SkuDetails skuDetails, Activity activity, BillingFlowParams flowParams) {
            super(0);
            this.skuDetails = skuDetails;
            this.activity = activity;
            this.flowParams = flowParams;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            Logger.d("GooglePlayManager", "doPay sku:" + this.skuDetails);
            BillingClient billingClient = GooglePlayManager.billingClient;
            if (billingClient != null) {
                billingClient.launchBillingFlow(this.activity, this.flowParams);
            }
        }
    }

    /**
     * Registered on every client built by initBillingClient; forwards each result to the manager.
     */
    public static final class PurchasesUpdatedListener implements com.android.billingclient.api.PurchasesUpdatedListener {
        public static final PurchasesUpdatedListener INSTANCE = new PurchasesUpdatedListener();

        // purchases updated callback
        @Override
        public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            GooglePlayManager.INSTANCE.onPurchasesUpdated(billingResult, list);
        }
    }

    /**
     * Carries the deferred action from connectToPlayBillingService to onBillingSetupFinished.
     */
    public static final class BillingSetupListener implements BillingClientStateListener {
        public final Function0 action;

        public BillingSetupListener(Function0 action) {
            this.action = action;
        }

        // setup finished
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            Logger.d("GooglePlayManager", "onBillingSetupFinished");
            GooglePlayManager.INSTANCE.onBillingSetupFinished(billingResult, action);
        }

        // service disconnected: retry after a second
        @Override
        public void onBillingServiceDisconnected() {
            // The retry connects with no action, so a deferred action whose setup never finished
            // is not run by it.
            mainHandler.postDelayed(RetryConnectRunnable.INSTANCE, 1000L);
        }
    }

    /**
     * Reconnects only when the client is not ready, since connectToPlayBillingService returns
     * early otherwise.
     */
    public static final class RetryConnectRunnable implements Runnable {
        public static final RetryConnectRunnable INSTANCE = new RetryConnectRunnable();

        @Override
        public final void run() {
            ZLog.logE("GooglePlayManager", "onBillingServiceDisconnected: retry to connect");
            GooglePlayManager.INSTANCE.connectToPlayBillingService(null);
        }
    }

    /**
     * On code 0 each purchase goes to handlePurchase with isHistory true; any other code is only
     * logged.
     */
    public static final class HistoryListener implements PurchasesResponseListener {
        public static final HistoryListener INSTANCE = new HistoryListener();

        // purchases query result
        @Override
        public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(purchases, "purchases");
            if (result.getResponseCode() == 0) {
                for (Purchase purchase : purchases) {
                    GooglePlayManager googlePlayManager = GooglePlayManager.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(purchase, "it");
                    googlePlayManager.handlePurchase(purchase, true);
                }
                return;
            }

            Logger.d("GooglePlayManager", "queryPurchasesHistory code: " + result.getResponseCode() + ", message:" + result.getDebugMessage() + ", purchases:" + purchases);
        }
    }

    /**
     * Observer for reportConsumeSuccess; both outcomes are only logged, and errors skip
     * super.onErrorHandled.
     */
    public static final class ConsumeObserver extends BaseResponseObserver<JSONObject> {
        public ConsumeObserver(boolean showError) {
            super(null, showError, 1, null);
        }

        @Override
        public void onSuccess(JSONObject data) {
            Intrinsics.checkNotNullParameter(data, "data");
            Logger.d("GooglePlayManager", "consumePurchaseSuccess success");
        }

        @Override
        public void onErrorHandled(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "e");
            ZLog.logE("GooglePlayManager", "consumePurchaseSuccess failed");
        }
    }
}

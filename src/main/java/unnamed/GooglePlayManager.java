package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.android.billingclient.api.Purchase;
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
     * Single instance. All state below is static, so every caller shares one billing client, one
     * pay callback and one current order.
     */
    public static final GooglePlayManager INSTANCE = new GooglePlayManager();

    /**
     * Built by initBillingClient. runWhenReady and buyGoods build it if it is still null, and
     * setGlobalPayCallback always replaces it.
     */
    public static wp billingClient = null;
    public static PayCallback globalPayCallback;
    public static WeakReference<Activity> activityRef;
    /**
     * Only the latest startGooglePay caller is kept, so starting a second purchase replaces the
     * callback of the first.
     */
    public static PayManager.PayCallback payCallback;

    /**
     * Order id of the latest startGooglePay. reportPayFailed falls back to it when a purchase has
     * no profile id.
     */
    public static String orderId = "";
    /**
     * Purchase tokens whose confirmed success must also reach globalPayCallback. These are pending
     * purchases and unacknowledged ones found by the history query. A token leaves the set only
     * when checkOrder answers with is_send true.
     */
    public static Set<String> pendingOrderTokens = new LinkedHashSet<>();

    /**
     * Built when the class loads, on that thread's looper. The class must therefore first be
     * touched on a thread with a Looper, and the connection retries run on that thread.
     */
    public static Handler mainHandler = new Handler();

    /**
     * Each call builds a new client and replaces the reference to any earlier one.
     */
    public final void initBillingClient() {
        Logger2.d("GooglePlayManager", "initBillingClient");
        // builder on the app context, with pending purchases enabled and the purchases listener
        billingClient = wp.d(AppHolder.context)
                .b()
                .c(PurchasesUpdatedListener.INSTANCE)
                .a();
    }

    /**
     * Entry point for one purchase. The activity is held weakly so a pending request does not keep
     * it alive. If orderInfo does not parse, nothing is bought and payCallback is never called.
     */
    public final void startGooglePay(Activity activity, String orderInfo, PayManager.PayCallback payCallback) {
        w93.e(activity, "activity");
        w93.e(orderInfo, "orderInfo");
        w93.e(payCallback, "callback");

        activityRef = new WeakReference<>(activity);
        GooglePlayManager.payCallback = payCallback;

        Logger2.d("GooglePlayManager", "google pay, orderInfo:" + orderInfo);
        GoogleOrderInfo googleOrderInfo = JsonUtils.getInstance().fromJson(orderInfo, GoogleOrderInfo.class);
        if (googleOrderInfo != null) {
            // Stored before buying, so a later failure for a purchase with no profile id still
            // carries this order id.
            orderId = googleOrderInfo.getOrderId();
            INSTANCE.buyGoods(activity, googleOrderInfo.getSkuId(), googleOrderInfo.getOrderId());
        }
    }

    /**
     *  谷歌支付成功
     */
    public final void reportGooglePaySuccess(Purchase purchase, boolean isHistory) {
        Map<String, Object> params = new LinkedHashMap<>();
        String orderId = purchase.b();
        w93.d(orderId, "purchase.orderId");
        params.put("google_order_id", orderId);
        ArrayList<String> skus = purchase.h();
        w93.d(skus, "purchase.skus");
        Object skuId = g63.H(skus);
        w93.d(skuId, "purchase.skus.first()");
        params.put("product_id", skuId);
        String packageName = purchase.d();
        w93.d(packageName, "purchase.packageName");
        params.put("package_name", packageName);
        String purchaseToken = purchase.f();
        w93.d(purchaseToken, "purchase.purchaseToken");
        params.put("purchase_token", purchaseToken);
        up accountIdentifiers = purchase.a();
        String obfuscatedProfileId = accountIdentifiers != null ? accountIdentifiers.a() : null;
        if (obfuscatedProfileId == null) {
            obfuscatedProfileId = "";
        }
        w93.d(obfuscatedProfileId, "purchase.accountIdentifi\u2026obfuscatedProfileId ?: \"\"");
        params.put("order_id", obfuscatedProfileId);
        Logger2.d("GooglePlayManager", "payGoogleSuccess, params:" + params);

        // dialogRef.e stays null for history purchases or when the activity is gone. The observer
        // dismisses this same dialogRef.e.
        ga3<LoadingView> dialogRef = new ga3<>();
        dialogRef.e = null;
        if (!isHistory && (activityRef != null ? activityRef.get() : null) != null) {
            LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
            Activity activity = activityRef != null ? activityRef.get() : null;
            w93.c(activity);
            w93.d(activity, "mActivity?.get()!!");
            dialogRef.e = loadingDialogManager.createDialog(activity);
            dialogRef.e.show();
        }

        // The observer's showError flag is !isHistory, so replayed history purchases fail without
        // an error shown.
        RequestHelper.request(RetrofitServiceFactory.INSTANCE.createService(PayApi.class).checkOrder(params),
                new PayGoogleObserver(isHistory, dialogRef, purchase, true ^ isHistory));
    }

    /**
     * Result of launchBillingFlow. Only code 0 leads to handlePurchase. Every other code reports
     * pay_failed with firstPurchase from the list, which is null when the list is null.
     */
    public final void onPurchasesUpdated(aq billingResult, List<Purchase> list) {
        Logger2.d("GooglePlayManager", "onPurchasesUpdated code:" + billingResult.b() + " message:" + billingResult.a() + ", purchases:" + list);
        Purchase firstPurchase = null;
        switch (billingResult.b()) {
            // service disconnected
            case -1:
                // Reconnects so the next action finds a connected client. The failed attempt is
                // still reported.
                connectToPlayBillingService(null);
                if (list != null) {
                    firstPurchase = g63.I(list);
                }
                reportPayFailed(firstPurchase, "pay_failed", billingResult.b(), billingResult.a());
                ZLog.logE("GooglePlayManager", "buy sku failed, service disconnected, code:" + billingResult.b() + ", message:" + billingResult.a() + ", purchase:" + list);
                break;
            // item already owned
            case 7:
                // Re-queries purchases so an earlier unconsumed purchase of the item is checked
                // and then consumed.
                queryPurchasesHistory();
                if (list != null) {
                    firstPurchase = g63.I(list);
                }
                reportPayFailed(firstPurchase, "pay_failed", billingResult.b(), billingResult.a());
                ZLog.logE("GooglePlayManager", "buy sku failed, item already owned, code:" + billingResult.b() + ", message:" + billingResult.a() + ", purchase:" + list);
                break;
            case 0:
                // A null list does nothing here. Each purchase is handled as live, with isHistory
                // false.
                if (list != null) {
                    for (Purchase purchase : list) {
                        INSTANCE.handlePurchase(purchase, false);
                    }
                    break;
                }
                break;
            default:
            {
                if (list != null) {
                    firstPurchase = g63.I(list);
                }
                reportPayFailed(firstPurchase, "pay_failed", billingResult.b(), billingResult.a());
                ZLog.logE("GooglePlayManager", "buy sku failed, code:" + billingResult.b() + ", message:" + billingResult.a() + ", purchase:" + list);
            }
        }
    }

    public final void queryPurchasesHistory() {
        runWhenReady(QueryHistoryAction.INSTANCE);
    }

    public final void querySkuDetails(fq skuDetailsParams, z83<? super List<SkuDetails>, k53> onResult) {
        runWhenReady(new QuerySkuAction(skuDetailsParams, onResult));
    }

    /**
     * Runs the action at once when the client exists and client.b() is true. Otherwise it connects
     * and defers the action until setup finishes. A deferred action is dropped when setup fails,
     * and a null action only triggers the connection.
     */
    public final void runWhenReady(o83<k53> action) {
        if (billingClient == null) {
            initBillingClient();
        }
        wp client = billingClient;
        if (client != null && client.b()) {
            if (action != null) {
                action.invoke();
            }
            return;
        }
        connectToPlayBillingService(new OnReadyAction(action));
    }


    /**
     * On success, the deferred action runs before the purchase query, so the caller's request goes
     * out first. Every successful setup also re-queries purchases, which picks up unfinished ones.
     */
    public final void onBillingSetupFinished(aq billingResult, o83<k53> onComplete) {
        if (billingResult.b() != 0) {
            Logger2.d("GooglePlayManager", "onBillingSetupFinished failed:" + billingResult.a());
            return;
        }
        Logger2.d("GooglePlayManager", "onBillingSetupFinished successfully");
        if (onComplete != null) {
            onComplete.invoke();
        }
        queryPurchasesHistory();
    }

    /**
     * Looks up the sku details, then launches the flow only for entries whose id equals skuId. If
     * the query fails, returns nothing or has no match, nothing is bought and no failure is
     * reported.
     */
    public final void buyGoods(Activity activity, String skuId, String orderId) {
        if (billingClient == null) {
            initBillingClient();
        }
        // in-app sku query for the single sku
        final fq skuParams = fq
                .c()
                .b(y53.l(new String[]{skuId}))
                .c("inapp")
                .a();
        w93.d(skuParams, "SkuDetailsParams.newBuil\u2026APP)\n            .build()");
        Logger2.d("GooglePlayManager", "buyGoods, skuId:" + skuId + ", orderId:" + orderId);
        runWhenReady(new BuyGoodsAction(skuParams, skuId, activity, orderId));
    }


    /**
     * 设置全局应用回调
     */
    public final void setGlobalPayCallback(PayCallback callback) {
        w93.e(callback, "globalPayCallback");
        globalPayCallback = callback;
        initBillingClient();
        connectToPlayBillingService(null);
    }

    /**
     * 连接google 联网谷歌服务
     */
    public final boolean connectToPlayBillingService(o83<k53> onComplete) {
        wp client = billingClient;
        if (client != null && client.b()) {
            return false;
        }
        ZLog.logE("GooglePlayManager", "connectToPlayBillingService, billing client is not ready");
        wp connectingClient = billingClient;
        if (connectingClient != null) {
            connectingClient.g(new BillingSetupListener(onComplete));
        }
        return true;
    }


    /**
     * Consumes by purchase token so the item can be bought again. Success is reported through
     * reportConsumeSuccess; failure is reported as consumption_fail.
     */
    public final void consumePurchase(Purchase purchase) {
        final bq consumeParams = bq
                .b()
                .b(purchase.f())
                .a();
        w93.d(consumeParams, "ConsumeParams.newBuilder\u2026\n                .build()");
        runWhenReady(new ConsumeAction(consumeParams, purchase));
    }

    public final void reportConsumeSuccess(Purchase purchase, String purchaseToken) {
        Map<String, Object> params = new LinkedHashMap<>();
        String orderId = purchase.b();
        w93.d(orderId, "purchase.orderId");
        params.put("google_order_id", orderId);
        params.put("purchase_token", purchaseToken);
        up accountIdentifiers = purchase.a();
        String s = accountIdentifiers != null ? accountIdentifiers.a() : null;
        if (s == null) {
            s = "";
        }
        w93.d(s, "purchase.accountIdentifi\u2026obfuscatedProfileId ?: \"\"");
        params.put("order_id", s);
        Logger2.d("GooglePlayManager", "consumePurchaseSuccess, params:" + params);
        RequestHelper.request(RetrofitServiceFactory.INSTANCE.createService(PayApi.class).googleConsumption(params), new ConsumeObserver(false));
    }

    /**
     * The flow's result does not come back here; it arrives in PurchasesUpdatedListener.
     */
    public final void launchBillingFlow(Activity activity, SkuDetails skuDetails, String orderId) {
        // sku details, then the user id and the order id
        zp flowParams = zp
                .b()
                .d(skuDetails)
                .b(UserManager.INSTANCE.getUserId2())
                .c(orderId)
                .a();
        w93.d(flowParams, "BillingFlowParams.newBui\u2026rId)\n            .build()");

        runWhenReady(new LaunchFlowAction(skuDetails, activity, flowParams));
    }

    /**
     * purchase may be null. order_id then falls back to the orderId stored by the latest
     * startGooglePay.
     */
    public final void reportPayFailed(Purchase purchase, String name, int code, String content) {
        Map<String, Object> params = new LinkedHashMap<>();
        up accountIdentifiers = purchase != null ? purchase.a() : null;
        String profileId = accountIdentifiers != null ? accountIdentifiers.a() : null;
        if (profileId == null) {
            profileId = orderId;
        }
        w93.d(profileId, "purchase?.accountIdentif\u2026catedProfileId ?: orderId");
        params.put("order_id", profileId);
        params.put("name", name);
        params.put("code", Integer.valueOf(code));
        params.put("content", content != null ? content : "");
        Logger2.d("GooglePlayManager", "googlePayFail, params:" + params);
        RequestHelper.request(RetrofitServiceFactory.INSTANCE.createService(PayApi.class).reportGooglePayFail(params), new PayFailObserver(false));
    }

    /**
     * Only state 1 purchases that are not yet acknowledged are reported, and other acknowledged
     * ones are skipped. payCallback.onPurchased fires for history purchases too.
     */
    public final void handlePurchase(Purchase purchase, boolean isHistory) {
        Logger2.d("GooglePlayManager", "handlePurchase " + purchase + ", isAcknowledged: " + purchase.i());

        switch (purchase.e()) {
            // purchased
            case 1:
                if (!purchase.i()) {
                    if (payCallback != null) {
                        payCallback.onPurchased();
                    }
                    if (isHistory) {
                        // Added before reporting so the observer also notifies globalPayCallback
                        // for this history purchase.
                        Set<String> tokens = pendingOrderTokens;
                        String token = purchase.f();
                        w93.d(token, "purchase.purchaseToken");
                        tokens.add(token);
                    }
                    reportGooglePaySuccess(purchase, isHistory);
                    return;
                }
                return;
            // pending
            case 2:
                // Pending purchases are not reported now. The token is kept so that when the
                // purchase later arrives as state 1, its confirmed success reaches
                // globalPayCallback.
                Set<String> tokens = pendingOrderTokens;
                String token = purchase.f();
                w93.d(token, "purchase.purchaseToken");
                tokens.add(token);
                Logger2.d("GooglePlayManager", "handlePurchase, it is a PENDING order, add to googleOrderList");
                return;
            default:
                ZLog.logE("GooglePlayManager", "handlePurchase failed: " + purchase);
                return;
        }
    }

    /**
     * Lets a possibly null action be passed as the setup completion.
     */
    public static final class OnReadyAction extends x93 implements o83 {
        public final o83 action;

        public OnReadyAction(o83 onComplete) {
            super(0);
            this.action = onComplete;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return k53.a;
        }

        public final void invokeAction() {
            o83 onComplete = this.action;
            if (onComplete != null) {
                onComplete.invoke();
            }
        }
    }

    /**
     * Handles the checkOrder reply. The purchase is consumed after every success reply, whether or
     * not is_send is set. On error it stays unconsumed, so a later purchase query can report it
     * again.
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
            w93.e(data, "data");
            Logger2.d("GooglePlayManager", "payGoogleSuccess, receive award");
            // The dialog is dismissed only while the activity is still alive. dialogRef.e is null
            // when no dialog was shown.
            if (!this.isHistory && (GooglePlayManager.activityRef != null ? GooglePlayManager.activityRef.get() : null) != null) {
                LoadingView loadingView = this.dialogRef.e;
                if (loadingView != null) {
                    loadingView.dismiss();
                }
            }
            if (data.optBoolean("is_send", false)) {
                // globalPayCallback hears only of pending or history purchases. Other callers
                // learn the result from the PayResultEvent below.
                if (GooglePlayManager.pendingOrderTokens.contains(this.purchase.f()) || this.isHistory) {
                    Logger2.d("GooglePlayManager", "payGoogleSuccess, it is a PENDING or history order");
                    GooglePlayManager.pendingOrderTokens.remove(this.purchase.f());
                    PayCallback callback = GooglePlayManager.globalPayCallback;
                    if (callback != null) {
                        String s;
                        up identifiers = this.purchase.a();
                        if (identifiers == null || (s = identifiers.a()) == null) {
                            s = "";
                        }
                        callback.onPaySuccess(s, data);
                    }
                }
                kw2.b().i(new PayResultEvent(data, null, 2, null));
            }
            GooglePlayManager.INSTANCE.consumePurchase(this.purchase);
        }

        @Override
        public void onErrorHandled(Throwable error) {
            w93.e(error, "e");
            ZLog.logE("GooglePlayManager", "payGoogleSuccess, receive award failed");
            if (!this.isHistory) {
                LoadingView loadingView = this.dialogRef.e;
                if (loadingView != null) {
                    loadingView.dismiss();
                }
            }
            kw2.b().i(new PayResultEvent(null, error.getMessage()));
            super.onErrorHandled(error);
        }
    }

    public static final class ConsumeAction extends x93 implements o83 {
        public final bq consumeParams;
        public final Purchase purchase;

        public ConsumeAction(bq consumeParams, Purchase purchase) {
            super(0);
            this.consumeParams = consumeParams;
            this.purchase = purchase;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return k53.a;
        }

        public final void invokeAction() {
            wp billingClient = GooglePlayManager.billingClient;
            if (billingClient != null) {
                // reportConsumeSuccess gets the token from the consume result, not from the
                // purchase.
                billingClient.a(this.consumeParams, new cq() {
                    // consume result
                    @Override
                    public final void a(aq result, String token) {
                        w93.e(result, "result");
                        w93.e(token, "token");
                        if (result.b() == 0) {
                            GooglePlayManager.INSTANCE.reportConsumeSuccess(ConsumeAction.this.purchase, token);
                            Logger2.d("GooglePlayManager", "consumePurchase success");
                            return;
                        }
                        GooglePlayManager.INSTANCE.reportPayFailed(ConsumeAction.this.purchase, "consumption_fail", result.b(), result.a());
                        ZLog.logE("GooglePlayManager", "consumePurchase failed:" + result.a());
                    }
                });
            }
        }
    }

    public static final class QueryHistoryAction extends x93 implements o83 {
        public static final QueryHistoryAction INSTANCE = new QueryHistoryAction();

        public QueryHistoryAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            invokeAction();
            return k53.a;
        }

        /**
         * Results go to HistoryListener, which handles each purchase with isHistory true.
         */
        public final void invokeAction() {
            Logger2.d("GooglePlayManager", "queryPurchasesHistory");
            wp billingClient = GooglePlayManager.billingClient;
            if (billingClient != null) {
                billingClient.e("inapp", HistoryListener.INSTANCE);
            }
        }
    }

    public static final class BuyGoodsAction extends x93 implements o83 {
        public final fq skuParams;
        public final String skuId;
        public final Activity activity;
        public final String orderId;

        public BuyGoodsAction(fq skuDetailsParams, String skuId, Activity activity, String orderId) {
            super(0);
            this.skuParams = skuDetailsParams;
            this.skuId = skuId;
            this.activity = activity;
            this.orderId = orderId;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return k53.a;
        }

        public final void invokeAction() {
            // A flow is launched for every entry whose id equals skuId, and for none when nothing
            // matches.
            final class SkuListHandler extends x93 implements z83 {
                SkuListHandler() {
                    super(1);
                }

                public final void handleSkuList(List<SkuDetails> list) {
                    w93.e(list, "list");
                    for (SkuDetails skuDetails : list) {
                        if (w93.a(skuDetails.b(), BuyGoodsAction.this.skuId)) {
                            GooglePlayManager.INSTANCE.launchBillingFlow(BuyGoodsAction.this.activity, skuDetails, BuyGoodsAction.this.orderId);
                        }
                    }
                }

                @Override
                public Object e(Object list) {
                    handleSkuList((List) list);
                    return k53.a;
                }
            }

            GooglePlayManager.INSTANCE.querySkuDetails(this.skuParams, new SkuListHandler());
        }
    }

    public static final class PayFailObserver extends BaseResponseObserver<JSONObject> {
        public PayFailObserver(boolean showError) {
            super(null, showError, 1, null);
        }

        @Override
        public void onSuccess(JSONObject data) {
            w93.e(data, "data");
            Logger2.d("GooglePlayManager", "googlePayFail success");
        }

        @Override
        public void onErrorHandled(Throwable error) {
            w93.e(error, "e");
            ZLog.logE("GooglePlayManager", "googlePayFail failed");
        }
    }

    public static final class QuerySkuAction extends x93 implements o83 {
        public final fq skuParams;
        public final z83 transformer;

        public QuerySkuAction(fq skuDetailsParams, z83 transformer) {
            super(0);
            this.skuParams = skuDetailsParams;
            this.transformer = transformer;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return k53.a;
        }

        /**
         * transformer is called only for code 0 with a non-empty list. Failures and empty results
         * are only logged, so the caller is never told.
         */
        public final void invokeAction() {
            Logger2.d("GooglePlayManager", "querySkuAsync params:" + this.skuParams.b());
            wp billingClient = GooglePlayManager.billingClient;
            if (billingClient != null) {
                billingClient.f(this.skuParams, new gq() {
                    // sku details result
                    @Override
                    public final void a(aq result, List<SkuDetails> list) {
                        String messageStr;
                        w93.e(result, "result");
                        if (result.b() != 0) {
                            messageStr = "querySkuAsync failed, params:" + QuerySkuAction.this.skuParams.b() + ", skuDetailsList:" + list;
                        } else if (!(list == null || list.isEmpty())) {
                            Logger2.d("GooglePlayManager", "querySkuAsync success, params:" + QuerySkuAction.this.skuParams.b() + ", skuDetailsList:" + list);
                            QuerySkuAction.this.transformer.e(list);
                            return;
                        } else {
                            messageStr = "querySkuAsync success, skuDetailsList is empty";
                        }
                        Logger2.d("GooglePlayManager", messageStr);
                    }
                });
            }
        }
    }

    public static final class LaunchFlowAction extends x93 implements o83 {
        public final SkuDetails skuDetails;
        public final Activity activity;
        public final zp flowParams;

        public LaunchFlowAction(SkuDetails skuDetails, Activity activity, zp flowParams) {
            super(0);
            this.skuDetails = skuDetails;
            this.activity = activity;
            this.flowParams = flowParams;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return k53.a;
        }

        public final void invokeAction() {
            Logger2.d("GooglePlayManager", "doPay sku:" + this.skuDetails);
            wp billingClient = GooglePlayManager.billingClient;
            if (billingClient != null) {
                billingClient.c(this.activity, this.flowParams);
            }
        }
    }

    /**
     * Set on every client built by initBillingClient. The purchase list it receives may be null.
     */
    public static final class PurchasesUpdatedListener implements eq {
        public static final PurchasesUpdatedListener INSTANCE = new PurchasesUpdatedListener();

        // purchases updated callback
        @Override
        public final void a(aq billingResult, List<Purchase> list) {
            w93.e(billingResult, "billingResult");
            GooglePlayManager.INSTANCE.onPurchasesUpdated(billingResult, list);
        }
    }

    public static final class BillingSetupListener implements yp {
        public final o83 action;

        public BillingSetupListener(o83 action) {
            this.action = action;
        }

        // setup finished
        @Override
        public void a(aq billingResult) {
            w93.e(billingResult, "billingResult");
            Logger2.d("GooglePlayManager", "onBillingSetupFinished");
            GooglePlayManager.INSTANCE.onBillingSetupFinished(billingResult, action);
        }

        // service disconnected: retry after a second
        @Override
        public void b() {
            mainHandler.postDelayed(RetryConnectRunnable.INSTANCE, 1000L);
        }
    }

    public static final class RetryConnectRunnable implements Runnable {
        public static final RetryConnectRunnable INSTANCE = new RetryConnectRunnable();

        @Override
        public final void run() {
            ZLog.logE("GooglePlayManager", "onBillingServiceDisconnected: retry to connect");
            GooglePlayManager.INSTANCE.connectToPlayBillingService(null);
        }
    }

    /**
     * A non-zero code is only logged. On success every purchase is handled with isHistory true, so
     * no loading dialog is shown and showError is off.
     */
    public static final class HistoryListener implements dq {
        public static final HistoryListener INSTANCE = new HistoryListener();

        // purchases query result
        @Override
        public final void a(aq result, List<Purchase> purchases) {
            w93.e(result, "result");
            w93.e(purchases, "purchases");
            if (result.b() == 0) {
                for (Purchase purchase : purchases) {
                    GooglePlayManager googlePlayManager = GooglePlayManager.INSTANCE;
                    w93.d(purchase, "it");
                    googlePlayManager.handlePurchase(purchase, true);
                }
                return;
            }

            Logger2.d("GooglePlayManager", "queryPurchasesHistory code: " + result.b() + ", message:" + result.a() + ", purchases:" + purchases);
        }
    }

    public static final class ConsumeObserver extends BaseResponseObserver<JSONObject> {
        public ConsumeObserver(boolean showError) {
            super(null, showError, 1, null);
        }

        @Override
        public void onSuccess(JSONObject data) {
            w93.e(data, "data");
            Logger2.d("GooglePlayManager", "consumePurchaseSuccess success");
        }

        @Override
        public void onErrorHandled(Throwable error) {
            w93.e(error, "e");
            ZLog.logE("GooglePlayManager", "consumePurchaseSuccess failed");
        }
    }
}

/*
 * A dialog fragment that shows a product's total price and a list of payment options, creates an
 * order on the server for the chosen option, and then hands the order payload to an in-app payment
 * channel or a QR-code screen. Callers configure it through chained setters (pay info, callbacks,
 * an optional payment list JSON) and then call show, which passes the instance to
 * DPPayDialogActivity. onViewCreated registers for EventBus events and calls refreshPayView, which
 * fills in the price and builds the option rows through loadPayMethods. buyBtn creates the order
 * and choosePayMethod routes the response. Results come back through EventBus handlers or through
 * checkOrder polling, and the success paths end in resetOrder, which clears orderId and dismisses.
 * Listeners are held through weak references, so the dialog never keeps them alive.
 */
package com.ralrelio.share.pay.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.activity.BaseActivity;
import com.ralrelio.component.base.model.event.AppBecomeActivityEvent;
import com.ralrelio.component.base.model.event.AppEnterBackgroundEvent;
import com.ralrelio.component.base.model.event.PaymentOrderEvent;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.share.R;
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService;
import com.ralrelio.share.pay.activity.PrepareFundingActivity;
import com.ralrelio.share.pay.activity.ScanCodeActivity;
import com.ralrelio.share.pay.model.CreateOrderModel;
import com.ralrelio.share.pay.model.PrepareGoodsItemRaiseModel;
import com.ralrelio.share.pay.model.event.DPPaySuccessEvent;
import com.ralrelio.xiaodupi.api.xdpUrl.IModuleXdpUrlService;
import com.ralrelio.zztcp.ZLog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppBaseDialogFragment;
import unnamed.PaymentManager;
import unnamed.PaymentResultEvent;
import unnamed.Logger;
import unnamed.TimeUtil;
import unnamed.UserInfoManager;
import unnamed.ClickInvoker;
import unnamed.PayParams;
import unnamed.Item;
import unnamed.ToastHelper;
import unnamed.PayService;
import unnamed.ItemListener;
import unnamed.ResponseListener;
import unnamed.PayResultListener;
import de.greenrobot.event.EventBus;
import unnamed.JsonUtils;
import unnamed.PreferenceUtils;
import unnamed.LoadingDialog;
import unnamed.RequestManager;
import unnamed.ErrorHandler;
import unnamed.ActivityGate;
import unnamed.ShareChannel;
import unnamed.SuccessCallback;

/**
 * Registered under an ARouter path as a PayService implementation so other modules can obtain it
 * by path. It is also the OnChooseListener for its own option rows, which report selection changes
 * back through onChoose.
 */
@Route(path = "/moduleShare/PayService")
public class DPPayDialog extends AppBaseDialogFragment implements DPPayOptionItemView.OnChooseListener, PayService {
    /**
     * Receives order-check results and payment outcomes as JSON or as strings. Because it is
     * weakly held, get() may return null, and every use checks for that.
     */
    public WeakReference<ResponseListener> payCallbackRef;
    /**
     * Notified with the Item carried by an Item event just before the dialog closes.
     */
    public WeakReference<ItemListener> orderCallbackRef;
    /**
     * Told the new order id as soon as createOrder returns a non-empty id, before the payment
     * channel is started.
     */
    public WeakReference<PayResultListener> payResultRef;
    @BindView(2947)
    public TextView tvPrice;
    @BindView(2946)
    public TextView tvObjectName;
    @BindView(2618)
    public ScaleButton btnBuy;
    @BindView(2638)
    public ConstraintLayout clPay;
    @BindView(2640)
    public ConstraintLayout clTeenager;
    @BindView(2616)
    public ScaleButton btnTeenager;
    @BindView(2755)
    public LinearLayout llPayMethod;
    @BindView(2756)
    public LinearLayout llPayMethodBottom;
    @BindView(2944)
    public TextView tvMorePayShow;
    @BindView(2943)
    public TextView tvMorePayHide;
    @BindView(2962)
    public View viewMorePayMethod;
    /**
     * Starts false, so the bottom row of options counts as collapsed until the first tap on the
     * expander flips it.
     */
    public boolean isMorePayExpanded;

    /**
     * Holds one view per option added by loadPayMethods. A view's position in this list equals the
     * index it was bound with, which is how onChoose identifies the other rows to deselect. Both
     * dismiss paths clear it.
     */
    public List<DPPayOptionItemView> optionItemViews = new ArrayList<>();

    /**
     * Null until loadPayMethods selects a row, and empty after the user deselects the current row.
     * buyBtn does nothing in either state.
     */
    public String selectedPayMethod;
    public LoadingDialog loadingDialog = null;
    public static String TAG = "DPPAY";

    /**
     * Set from the createOrder response. Null or empty means no pending order, so checkOrder
     * returns early. resetOrder sets it to empty before dismissing.
     */
    public String orderId;
    /**
     * The rounded total from refreshPayView as a float string, for example "29.97". It is sent as
     * "price" only for orders that are neither funding nor custom.
     */
    public String priceText;
    /**
     * Null whenever no polling is active. It is created only by startCheckOrderTimer and is
     * cancelled and nulled on scan expiry and by both dismiss paths.
     */
    public Timer checkOrderTimer;
    /**
     * Set only by the QR-code flows and cleared by startPayment. checkOrder stops polling after
     * expireTime only while this flag is true.
     */
    public boolean isWaitingScan;
    /**
     * Epoch seconds taken from the response's expire_time. checkOrder compares it against the
     * current time divided by 1000.
     */
    public long expireTime;
    /**
     * When this is non-empty, loadPayMethods parses it instead of the list stored under the
     * "paymentList" preference.
     */
    public String paymentListJson;
    public PayParams payInfo;

    @Override
    public int getLayoutId() {
        return R.layout.d;
    }

    public boolean shouldShowTitle() {
        return false;
    }

    public boolean shouldShowBackButton() {
        return false;
    }

    /**
     * Each setter returns this so calls can be chained. The callback setters wrap the listener in
     * a new WeakReference, so the caller must hold its own strong reference for the callback to
     * fire.
     */
    @Override
    public PayService setOrderCallback(ItemListener listener) {
        orderCallbackRef = new WeakReference<>(listener);
        return this;
    }

    @Override
    public PayService setPayInfo(PayParams payParams) {
        this.payInfo = payParams;
        return this;
    }

    @Override
    public PayService setPayCallback(ResponseListener listener) {
        payCallbackRef = new WeakReference<>(listener);
        return this;
    }

    @Override
    public PayService setPayResultListener(PayResultListener listener) {
        payResultRef = new WeakReference<>(listener);
        return this;
    }

    @Override
    public PayService setPayListJson(String payListJson) {
        this.paymentListJson = payListJson;
        return this;
    }

    /**
     * Clearing orderId first makes any poll that is still queued return without a request. The
     * dismiss variant used here then unregisters from EventBus and cancels the timer.
     */
    public void resetOrder() {
        this.orderId = "";
        dismissAllowingStateLoss();
    }

    public String getPayFailedMessage() {
        return getString(R.string.m);
    }

    /**
     * Creates at most one timer, so repeated calls do not stack pollers. The first check runs at
     * once and later checks follow every 10 seconds on the Timer's own thread, not the main
     * thread.
     */
    public final void startCheckOrderTimer() {
        if (checkOrderTimer == null) {
            checkOrderTimer = new Timer();
            checkOrderTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkOrder(false);
                }
            }, 0, 10 * 1000);
        }
    }

    /**
     * Clears isWaitingScan, so checkOrder never applies the QR expiry cutoff to channel payments.
     * The success listener passed to PaymentManager does nothing, so this dialog reacts only
     * through its EventBus handlers and checkOrder.
     */
    public final void startPayment(ShareChannel activityInfo, String payData) {
        isWaitingScan = false;
        PaymentManager.with(getActivity()).channel(activityInfo).pay(payData, new PaymentManager.SuccessListener() {
            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * data is the raw createOrder response, and its order_info object supplies most payloads.
     * Alipay sends order_info's ali_order_info string, WeChat and QQ send the whole order_info
     * object, and google and garena send the whole response. The three QR methods open
     * ScanCodeActivity and start polling instead of calling startPayment, and unknown methods
     * return without acting.
     */
    public final void choosePayMethod(String payMethod, Object data) {
        JSONObject paymentData = (JSONObject) data;
        JSONObject alipayOrderInfo = paymentData.optJSONObject("order_info");
        ZLog.logI(TAG, "choose payment method : " + payMethod + " for order : " + (TextUtils.isEmpty(orderId) ? "" : orderId));
        String payData;
        ShareChannel activityInfo2;
        switch (payMethod) {
            case "alipay": {
                activityInfo2 = ShareChannel.ALIPAY;
                payData = alipayOrderInfo.optString("ali_order_info");
                break;
            }
            case "weiXinApp": {
                activityInfo2 = ShareChannel.WECHAT;
                payData = alipayOrderInfo.toString();
                break;
            }
            case "QQApp": {
                activityInfo2 = ShareChannel.QQ;
                payData = alipayOrderInfo.toString();
                break;
            }
            case "google": {
                activityInfo2 = ShareChannel.GOOGLE;
                payData = paymentData.toString();
                break;
            }
            case "garena": {
                activityInfo2 = ShareChannel.GARENA;
                payData = paymentData.toString();
                break;
            }
            case "alipayQuickResponse": {
                isWaitingScan = true;
                expireTime = paymentData.optInt("expire_time");
                String payUrl = alipayOrderInfo.optString("code_url");
                Intent intent = new Intent(getContext(), ScanCodeActivity.class);
                intent.putExtra("ScanCode", payUrl);
                intent.putExtra("ScanCodeType", payMethod);
                // The scan screen receives the seconds that remain. For example, an expire_time of
                // 1000300 with the clock at 1000000 seconds gives 300.
                intent.putExtra("ScanExpireTime", (int) (expireTime - Calendar.getInstance().getTimeInMillis() / 1000));
                getContext().startActivity(intent);
                // The timer is started from a task posted to the main looper. The return that
                // follows skips startPayment, because QR payments are confirmed only by polling.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        startCheckOrderTimer();
                    }
                });
                return;
            }
            case "weiXinQuickResponse": {
                isWaitingScan = true;
                expireTime = paymentData.optInt("expire_time");
                String payUrl = alipayOrderInfo.optString("code_url");
                Intent intent = new Intent(getContext(), ScanCodeActivity.class);
                intent.putExtra("ScanCode", payUrl);
                intent.putExtra("ScanCodeType", payMethod);
                intent.putExtra("ScanExpireTime", (int) (expireTime - Calendar.getInstance().getTimeInMillis() / 1000));
                getContext().startActivity(intent);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        startCheckOrderTimer();
                    }
                });
                return;
            }
            // This case has no return, so it falls through to default, which returns and likewise
            // skips startPayment.
            case "QQQuickResponse": {
                isWaitingScan = true;
                expireTime = paymentData.optInt("expire_time");
                String payUrl = alipayOrderInfo.optString("code_url");
                Intent intent = new Intent(getContext(), ScanCodeActivity.class);
                intent.putExtra("ScanCode", payUrl);
                intent.putExtra("ScanCodeType", payMethod);
                intent.putExtra("ScanExpireTime", (int) (expireTime - Calendar.getInstance().getTimeInMillis() / 1000));
                getContext().startActivity(intent);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        startCheckOrderTimer();
                    }
                });
            }
            // Reached by unrecognised methods and by fall-through from the QQ QR case. In both
            // cases no channel payment starts.
            default:
                return;
        }
        startPayment(activityInfo2, payData);
    }

    public final void refreshPayView() {
        // A funding purchase shows the plain name with a fixed button label. A custom purchase
        // uses its own button text when non-empty. Every other type prefixes the name with a
        // string resource that is also used as the button label.
        if (TextUtils.equals(payInfo.type, "funding")) {
            tvObjectName.setText(payInfo.name);
            btnBuy.setText("去支付");
        } else if (TextUtils.equals(payInfo.type, "custom")) {
            tvObjectName.setText(payInfo.name);
            btnBuy.setText(!TextUtils.isEmpty(payInfo.buttonText) ? payInfo.buttonText : "去支付");
        } else {
            tvObjectName.setText(getContext().getString(R.string.a) + " " + payInfo.name);
            btnBuy.setText(getContext().getString(R.string.a));
        }
        // The total is price times count, rounded half-up to two decimals, so a price of 9.99 with
        // a count of 3 gives 29.97.
        float priceFloat = new BigDecimal(payInfo.price).multiply(new BigDecimal(payInfo.count)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        this.priceText = priceFloat + "";
        // Whole totals are shown without decimals (30.0 shows as "30"). Totals exact to one
        // decimal are shown with one digit (29.5 shows as "29.5"), and all others with two digits
        // (29.97).
        if ((int) (priceFloat) == priceFloat) {
            tvPrice.setText((int) (priceFloat) + "");
        } else {
            NumberFormat numberFormat;
            if ((int) (10 * priceFloat) == 10 * priceFloat) {
                numberFormat = new DecimalFormat("0.0");
            } else {
                numberFormat = new DecimalFormat("0.00");
            }
            tvPrice.setText(numberFormat.format(priceFloat));
        }

        this.btnBuy.setTextColor(getContext().getResources().getColor(R.color.b));
        this.btnBuy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // The option list is built only after the price and labels are set. This method is called
        // once, from onViewCreated.
        loadPayMethods();
    }

    /**
     * A non-empty paymentListJson is parsed, otherwise the stored paymentList is parsed. On
     * a JSONException no options are added and the dialog stays open.
     */
    public final void loadPayMethods() {
        // An empty value means no remembered choice, which makes the loop below select the first
        // option.
        String defaultType = "";
        String paymentList = PreferenceUtils.getValue("paymentList", "");
        String savedType = PreferenceUtils.getValue("defaultPaymentMethod", "");
        try {
            JSONArray paymentListArray;
            if (!TextUtils.isEmpty(paymentListJson)) {
                paymentListArray = new JSONArray(paymentListJson);
            } else {
                paymentListArray = new JSONArray(paymentList);
            }
            Context context = getContext();
            boolean haveWeChat = ActivityGate.allowsAccess(getActivity(), ShareChannel.WECHAT);
            // A remembered WeChat choice is dropped when WeChat access is not allowed. A
            // remembered QQApp choice is always dropped, because the filter below never lists
            // QQApp.
            if (!haveWeChat && TextUtils.equals(savedType, "weiXinApp")) {
                savedType = "";
            }
            if (TextUtils.equals(savedType, "QQApp")) {
                savedType = "";
            }
            List<String> availablePayments = new ArrayList<>();
            boolean found = false;

            // The filter adds weiXinApp only with WeChat access and alipay only with Alipay
            // access, never adds QQApp, and adds every other name as given.
            for (int i = 0; i < paymentListArray.length(); i++) {
                if (TextUtils.equals(paymentListArray.getString(i), "alipayQuickResponse")
                        || TextUtils.equals(paymentListArray.getString(i), "QQApp")) {
                    // 扫码支付和 QQ 支付不在此处过滤
                }
                if (TextUtils.equals(savedType, paymentListArray.getString(i))) {
                    found = true;
                }
                String paymentName = paymentListArray.getString(i);
                if (TextUtils.equals(paymentName, "weiXinApp")) {
                    if (haveWeChat) {
                        availablePayments.add(paymentName);
                    }
                } else if (TextUtils.equals(paymentName, "QQApp")) {
                    // QQ 支付不加入列表
                } else if (TextUtils.equals(paymentName, "alipay")) {
                    if (ActivityGate.allowsAccess(getActivity(), ShareChannel.ALIPAY)) {
                        availablePayments.add(paymentName);
                    }
                } else {
                    availablePayments.add(paymentName);
                }
            }
            // The remembered choice survives only if it appeared in the raw list and also passed
            // the filter. Otherwise the loop selects the first option.
            if (!found || !availablePayments.contains(savedType)) {
                savedType = defaultType;
            }
            // With no usable option the dialog closes at once through resetOrder.
            if (availablePayments.size() == 0) {
                resetOrder();
                return;
            }
            for (int i = 0; i < availablePayments.size(); i++) {
                String paymentName = availablePayments.get(i);
                DPPayOptionItemView dpPayOptionItemView = new DPPayOptionItemView(getContext());
                // With six or more options the last two go to the bottom row. For example, with 7
                // options, indices 5 and 6 go there. With exactly five, index 4 goes there through
                // the check below, and with four or fewer every option stays in the main row.
                boolean bottomStatus = (i >= availablePayments.size() - 2 && (availablePayments.size() >= 6));
                dpPayOptionItemView.bind(paymentName, optionItemViews.size(), this, bottomStatus);
                // Exactly one row starts selected: the first row when there is no remembered
                // choice, otherwise the row that matches it.
                if (savedType.length() == 0 && optionItemViews.size() == 0) {
                    dpPayOptionItemView.setSelcted(true);
                    selectedPayMethod = paymentName;

                } else if (TextUtils.equals(savedType, paymentName)) {
                    dpPayOptionItemView.setSelcted(true);
                    selectedPayMethod = paymentName;
                }

                if ((availablePayments.size() == 5 && i == 4) || bottomStatus) {
                    llPayMethodBottom.addView(dpPayOptionItemView);
                } else {
                    // Inserting at childCount - 1 keeps the layout's last existing child of
                    // llPayMethod after every option row.
                    llPayMethod.addView(dpPayOptionItemView, llPayMethod.getChildCount() - 1);
                }
                optionItemViews.add(dpPayOptionItemView);
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llPayMethodBottom.getLayoutParams();
            int px = 0;
            // A lone bottom option gets no side margin. Otherwise a dimension resource sets equal
            // left and right margins.
            if (llPayMethodBottom.getChildCount() == 1) {
                px = 0;
            } else {
                px = (int) getResources().getDimension(R.dimen.a);
            }
            params.setMargins(px, 0, px, 0);
            llPayMethodBottom.setLayoutParams(params);

            // When the bottom row is empty the expander has nothing to reveal, so the toggle and
            // both of its labels are hidden.
            if (llPayMethodBottom.getChildCount() == 0) {
                viewMorePayMethod.setVisibility(View.GONE);
                tvMorePayHide.setVisibility(View.GONE);
                tvMorePayShow.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The check is skipped when no order exists and stops after a QR code expires. The URL is the
     * crowdfunding check for funding purchases, otherwise payInfo.checkOrderUrl when it is
     * non-empty, otherwise the default. Polling passes showToast as false, so repeated failures
     * during a scan stay silent, while PaymentOrderEvent passes true.
     */
    public final void checkOrder(boolean showToast) {
        Logger.d("dppay", "checkOrder");
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        long nowTimeInMills = TimeUtil.getCurrentTimeMillis();
        long nowTimeInSec = nowTimeInMills / 1000;
        // For example, with expireTime 1000300 and the clock at 1000301 seconds during a scan, the
        // timer is cancelled and nulled and no request is sent. The dialog stays open.
        if (nowTimeInSec > expireTime && isWaitingScan) {
            Timer timer = checkOrderTimer;
            if (timer != null) {
                timer.cancel();
                checkOrderTimer = null;
            }
            return;
        }
        RequestManager requestManager = new RequestManager(getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        String url = "chsPay/checkOrder";
        if (TextUtils.equals(payInfo.type, "funding")) {
            url = "chsPay/checkCrowdFundingOrder";
        } else if (!TextUtils.isEmpty(payInfo.checkOrderUrl)) {
            url = payInfo.checkOrderUrl;
        }

        // On success the dialog broadcasts DPPaySuccessEvent, hands the JSON to the pay callback
        // and closes. On error it reports the error string and leaves the order and the timer
        // running.
        requestManager.requestNoCache(url, params, JSONObject.class, false, false, new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                EventBus.getDefault().post(new DPPaySuccessEvent());

                JSONObject json = (JSONObject) o;
                if (payCallbackRef != null && payCallbackRef.get() != null) {
                    payCallbackRef.get().onJsonResult(orderId, json);
                }
                resetOrder();
            }
        }, new ErrorHandler() {
            @Override
            public void onError(BaseHTTPClient.ApiError error) {
                Logger.d("dppay", "check order error:" + error.toString());

                if (payCallbackRef != null && payCallbackRef.get() != null) {
                    payCallbackRef.get().onStringResult(orderId, error.toString());
                }
                if (showToast) {
                    ToastHelper.INSTANCE.show(getPayFailedMessage());
                }
            }
        }, false);
    }

    /**
     * Clears selectedPayMethod when the tapped row was deselected. Every other row is unselected
     * by list index, and the tapped row's own state is left to that row.
     */
    @Override
    public void onChoose(String payType, int index, boolean isSelected) {
        selectedPayMethod = isSelected ? payType : "";
        for (int i = 0; i < optionItemViews.size(); i++) {
            if (i != index) {
                DPPayOptionItemView itemView = optionItemViews.get(i);
                itemView.setSelcted(false);
            }
        }
    }

    /**
     * The choice is saved as the default before any request, so it is remembered even if ordering
     * fails.
     */
    @OnClick(2618)
    public void buyBtn() {
        if (selectedPayMethod == null || selectedPayMethod.length() == 0) {
            return;
        }
        PreferenceUtils.putValue("defaultPaymentMethod", selectedPayMethod);

        // The crowdfunding option sends a prepare request instead of creating an order. If there
        // is no user crowdfunding or it is finished, PrepareFundingActivity opens. Otherwise the
        // existing crowdfunding URL opens through the XdpUrlService route.
        if (TextUtils.equals(selectedPayMethod, "crowdfunding")) {
            Map<String, Object> params = new HashMap<>();
            params.put("item_type_id", payInfo.itemTypeId);
            params.put("num", payInfo.count);
            params.put("item_type", payInfo.type);
            // A count of zero or less is treated as 1, so a price of 10 with a count of 0 sends
            // 10.0.
            params.put("price", new BigDecimal(payInfo.price).multiply(new BigDecimal(payInfo.count > 0 ? payInfo.count : 1)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
            requestSimple("chsPay/prepareUserCrowfunding", params, JSONObject.class, true, true, new SuccessCallback() {
                @Override
                public void onSuccess(Object o) {
                    PrepareGoodsItemRaiseModel model = JsonUtils.getInstance().fromJson(o.toString(), PrepareGoodsItemRaiseModel.class);
                    if (model.getUserCrowFunding() == null || model.getUserCrowFunding().isFinished()) {
                        PrepareFundingActivity.start(getContext(), payInfo, model);
                    } else {
                        ((IModuleXdpUrlService) ARouter.getInstance().build("/chs/XdpUrlService").navigation())
                                .openUrl(getContext(), model.getUserCrowFunding().getUrl());
                    }

                }
            });
            return;
        }

        RequestManager requestManager = new RequestManager(getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("pay_type", selectedPayMethod);

        // The loading dialog appears only when the host is a BaseActivity, so every later
        // dismissal checks for null.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            loadingDialog = LoadingDialog.show((BaseActivity) getActivity(), "", "", true, true);
        }

        // Funding orders add crowd_funding_id and money. Custom orders use customUrl and add each
        // key of customParams as a string. All other orders send priceText, goods_type and
        // shop_id.
        String url = "chsPay/createOrder";
        if (TextUtils.equals(payInfo.type, "funding")) {

            params.put("crowd_funding_id", payInfo.crowdFundingId);
            params.put("money", payInfo.price);
            url = "chsPay/createCrowdFundingDetailOrder";
        } else if (TextUtils.equals(payInfo.type, "custom")) {
            url = payInfo.customUrl;
            try {
                JSONObject object = new JSONObject(payInfo.customParams);
                Iterator it = object.keys();
                while (it.hasNext()) {
                    String key = String.valueOf(it.next());
                    params.put(key, object.optString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // pay_type is always present, so a size of 1 or less means customParams contributed no
            // key, either because it was empty or because it failed to parse. The purchase is then
            // abandoned with a toast.
            if (params.size() <= 1) {
                ToastHelper.INSTANCE.show("初始化参数失败");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                return;
            }
        } else {
            params.put("price", priceText);
            params.put("goods_type", payInfo.type);
            params.put("shop_id", payInfo.itemTypeId);
        }


        requestManager.requestNoCache(url, params, JSONObject.class, false, false, new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                JSONObject response = (JSONObject) o;
                CreateOrderModel createOrderModel = JsonUtils.getInstance().fromJson(response.toString(), CreateOrderModel.class);

                // A response that cannot be mapped returns silently and leaves the dialog open. An
                // empty order id is reported as onStringResult("", "") and also leaves the dialog
                // open.
                if (createOrderModel == null) {
                    return;
                }
                orderId = createOrderModel.getOrderId();

                if (TextUtils.isEmpty(orderId)) {
                    if (payCallbackRef != null && payCallbackRef.get() != null) {
                        payCallbackRef.get().onStringResult("", "");
                    }
                    return;
                }
                if (payResultRef != null && payResultRef.get() != null) {
                    payResultRef.get().onOrderCreated(orderId);
                }
                // The raw response, not the model, is passed on, because choosePayMethod reads
                // order_info and expire_time from it.
                choosePayMethod(selectedPayMethod, o);
            }
        }, new ErrorHandler() {
            @Override
            public void onError(BaseHTTPClient.ApiError error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }

                // Only funding orders report the error to the pay callback. Every order type then
                // closes through resetOrder.
                if (payCallbackRef != null && payCallbackRef.get() != null) {
                    if (TextUtils.equals(payInfo.type, "funding")) {
                        payCallbackRef.get().onStringResult("", error.toString());
                    }
                }

                resetOrder();
            }
        }, true);
    }

    @OnClick(2962)
    public void clickMorePayMethod() {
        // The show label becomes INVISIBLE rather than GONE, so it keeps its space while the hide
        // label replaces it.
        isMorePayExpanded = !isMorePayExpanded;
        if (isMorePayExpanded) {
            llPayMethodBottom.setVisibility(View.VISIBLE);
            tvMorePayShow.setVisibility(View.INVISIBLE);
            tvMorePayHide.setVisibility(View.VISIBLE);
        } else {
            llPayMethodBottom.setVisibility(View.GONE);
            tvMorePayShow.setVisibility(View.VISIBLE);
            tvMorePayHide.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(2619)
    public void closeBtn() {
        resetOrder();
    }

    @Override
    public void dismiss() {
        // unregister pairs with the EventBus register made in onViewCreated. Cancelling the timer stops
        // polls after close.
        EventBus.getDefault().unregister(this);
        optionItemViews.clear();
        if (checkOrderTimer != null) {
            checkOrderTimer.cancel();
            checkOrderTimer = null;
        }
        super.dismiss();
    }

    /**
     * Performs the same cleanup as dismiss. resetOrder uses this variant, so closing still works
     * after the host's state has been saved.
     */
    @Override
    public void dismissAllowingStateLoss() {
        EventBus.getDefault().unregister(this);
        if (checkOrderTimer != null) {
            checkOrderTimer.cancel();
            checkOrderTimer = null;
        }
        optionItemViews.clear();
        super.dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentActivity activity) {
        // The dialog is not added to a FragmentManager here. This configured instance is handed to
        // DPPayDialogActivity.start.
        DPPayDialogActivity.start(activity, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, with the theme taken from a style resource.
        setStyle(0, R.style.a);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // payInfo must be set before the view is created, because its type is read here. An
        // unknown type shows a toast and returns before EventBus registration, the cancel settings
        // and option loading.
        if (TextUtils.equals(payInfo.type, "unknown")) {
            ToastHelper.INSTANCE.show("未知商品不能购买噢~");
            return;
        }
        //让dialog不能通过点击外部消失
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().setCancelable(false);
        //设置dialog在中间显示
        this.getDialog().getWindow().setGravity(Gravity.CENTER);

        //青少年模式下不能购买，隐藏支付内容，只显示关闭提示
        if (UserInfoManager.instance.isTeenagerMode()) {
            clPay.setVisibility(View.GONE);
            clTeenager.setVisibility(View.VISIBLE);
            btnTeenager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickInvoker.onClick returns true the tap is ignored and the dialog
                    // stays open.
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    dismiss();
                }
            });
        } else {
            // Registration happens only on the purchase path, so the teenager screen never
            // receives payment events.
            EventBus.getDefault().register(this);
            refreshPayView();
        }
    }

    /**
     * The greenrobot EventBus delivers events to methods named onEventMainThread on the main
     * thread, matched by parameter type. Coming to the foreground is tracked as become_activity
     * with is_activity set to 1.
     */
    public void onEventMainThread(AppBecomeActivityEvent paymentResultEvent) {
        Logger.i("AppBecomeActivityEvent");
        Logger.d("dppay", "AppBecomeActivityEvent");
        //App进入前台

        Map<String, String> params = new HashMap<>();
        params.put("is_activity", "1");
        ((IModuleShareAnalyticService) ARouter.getInstance().build("/moduleShare/AnalyticService").navigation())
                .trackEventWithParams("become_activity", params);
    }

    /**
     * Going to the background sends the same become_activity event with is_activity set to 0.
     */
    public void onEventMainThread(AppEnterBackgroundEvent paymentResultEvent) {
        //App进入后台
        Map<String, String> params = new HashMap<>();
        params.put("is_activity", "0");
        ((IModuleShareAnalyticService) ARouter.getInstance().build("/moduleShare/AnalyticService").navigation())
                .trackEventWithParams("become_activity", params);
    }


    /**
     * Triggers one immediate order check that shows a toast if the check fails.
     */
    public void onEventMainThread(PaymentOrderEvent event) {
        checkOrder(true);
    }

    /**
     * Event data that is not null follows the same success path as checkOrder. Otherwise the error
     * message is reported, a failure toast is shown and the dialog stays open.
     */
    public void onEventMainThread(PaymentResultEvent paymentResultEvent) {
        if (paymentResultEvent.getData() != null) {
            EventBus.getDefault().post(new DPPaySuccessEvent());
            if (payCallbackRef != null && payCallbackRef.get() != null) {
                payCallbackRef.get().onJsonResult(orderId, paymentResultEvent.getData());
            }
            resetOrder();
        } else {
            if (payCallbackRef != null && payCallbackRef.get() != null) {
                payCallbackRef.get().onStringResult(orderId, paymentResultEvent.getErrorMessage());
            }
            ToastHelper.INSTANCE.show(getPayFailedMessage());
        }
    }

    /**
     * Forwards the item to the order callback and then closes the dialog, whether or not a
     * callback is set.
     */
    public void onEventMainThread(Item item) {
        if (orderCallbackRef != null && orderCallbackRef.get() != null) {
            orderCallbackRef.get().onUpdate(item);
        }
        resetOrder();
    }

    /**
     * Expects selectedPayMethod to be non-null, because equals is called on it. google payments
     * skip this check, and all other methods get one silent check.
     */
    public void checkOrderAfterResume() {
        Logger.i("checkOrderAfterResume");
        Logger.d("dppay", "checkOrderAfterResume");
        if (selectedPayMethod.equals("google")) return;
        checkOrder(false);
    }
}

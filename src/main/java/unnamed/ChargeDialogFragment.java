/*
 * Dialog fragment that lets the user choose a ticket count, shows the total price and buys that
 * many tickets for the current charge type. The caller sets a ChargeInfo before the view is
 * created. applyChargeInfo then copies its default count and type into the dialog, refreshes the
 * count, price and button views, and caches the info per type in chargeInfoMap. Plus and minus
 * change the count by one on touch down and, while held, keep stepping through a shared
 * ValueAnimator and a tick counter. The switch button toggles between the normal and activity
 * types and asks the ChargeCallback to load a type not yet cached. buy checks the balance, sends
 * the purchase request and reports success through the callback.
 */
package unnamed;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.model.prizeDraw.ChargeInfo;

import java.util.HashMap;
import java.util.Map;

public final class ChargeDialogFragment extends BaseAdaptDialog {

    /**
     * Inflated on first access by BindingFactory with the fragment's own inflater. The NONE mode
     * uses no locking, so the first getBinding call has to come from the main thread, as the one
     * in onCreateView does.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));

    /**
     * Current ticket count. applyChargeInfo resets it to the info's default count, and the plus,
     * minus and repeat paths change it by one.
     */
    public int count = 1;
    /**
     * Must be set before the view is created, because updateCountViews multiplies by its price.
     */
    public ChargeInfo chargeInfo;
    // +1 while the plus button is held, -1 while the minus button is held
    public int step = 1;
    /**
     * True only between startLongPress and stopRepeat; the animator's ticks do nothing otherwise.
     */
    public boolean repeating;
    /**
     * Frames counted since the last repeat step; startRepeat, stopRepeat and each step reset it to
     * 0.
     */
    public int tickCount = 1;
    public ValueAnimator repeatAnimator;
    public ChargeCallback callback;
    /**
     * Holds one ChargeInfo per charge type, so switching back to a type already loaded reuses it
     * without another callback request.
     */
    public HashMap<String, ChargeInfo> chargeInfoMap = new HashMap<>();
    /**
     * Type of the info last applied. It starts empty, which the switch button treats like any type
     * other than normal.
     */
    public String chargeType = "";
    public HashMap viewCache;

    /**
     * Supplied by the host. notifyPurchased reports a finished purchase, and requestCharge loads
     * the info for a type not yet cached and hands it back through the given function.
     */
    public interface ChargeCallback {
        void notifyPurchased(String ticketName, int num);

        void requestCharge(String type, Function1<? super ChargeInfo, Unit> onLoaded);
    }

    /**
     * Purchase response. JsonKey maps each field to its JSON name, and onSuccess reads the ticket
     * name, the count, and the currency and cost to deduct.
     */
    public static final class BuyDrawTicketModel {
        @JsonKey("lucky_draw_id")
        private String drawId;
        @JsonKey("currency_type")
        private String ticketName;
        @JsonKey("num")
        private int num;
        @JsonKey("exchange_currency")
        private String exchangeCurrency;
        @JsonKey("exchange_cost")
        private int exchangeCost;

        public final int getExchangeCost() {
            return this.exchangeCost;
        }

        public final String getExchangeCurrency() {
            return this.exchangeCurrency;
        }

        public final int getNum() {
            return this.num;
        }

        public final String getTicketName() {
            return this.ticketName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof BuyDrawTicketModel) {
                    BuyDrawTicketModel buyDrawTicketModel = (BuyDrawTicketModel) obj;
                    if (!Checks.areEqual(this.drawId, buyDrawTicketModel.drawId) || !Checks.areEqual(this.ticketName, buyDrawTicketModel.ticketName) || this.num != buyDrawTicketModel.num || !Checks.areEqual(this.exchangeCurrency, buyDrawTicketModel.exchangeCurrency) || this.exchangeCost != buyDrawTicketModel.exchangeCost) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        /**
         * Uses the usual 31-multiplier combination over all five fields, with null strings
         * counting as 0, matching the fields that equals compares.
         */
        @Override
        public int hashCode() {
            String str = this.drawId;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.ticketName;
            int hashCode2 = (((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.num) * 31;
            String str3 = this.exchangeCurrency;
            if (str3 != null) {
                i = str3.hashCode();
            }
            return ((hashCode2 + i) * 31) + this.exchangeCost;
        }

        @Override
        public String toString() {
            return "BuyDrawTicketModel(drawId=" + this.drawId + ", ticketName=" + this.ticketName + ", num=" + this.num + ", exchangeCurrency=" + this.exchangeCurrency + ", exchangeCost=" + this.exchangeCost + ")";
        }
    }

    /**
     * A null info is ignored and leaves the dialog as it was.
     */
    public final void applyChargeInfo(ChargeInfo chargeInfo) {
        if (chargeInfo != null) {
            this.count = chargeInfo.getDefaultCount();
            this.chargeType = chargeInfo.getType();
            this.chargeInfo = chargeInfo;
            // Runs only after chargeInfo is assigned, because the price shown comes from it.
            updateCountViews();
            if (!TextUtils.isEmpty(chargeInfo.getImage())) {
                ImageLoader.with(getContext()).load(chargeInfo.getImage()).into(getBinding().ivTicket);
            }
            // Caches the info under its own type so btnSwitch can find it later.
            Map map = this.chargeInfoMap;
            if (map != null) {
                map.put(this.chargeType, chargeInfo);
            }
        }
    }

    public final void setCallback(ChargeCallback callback) {
        this.callback = callback;
    }

    public final void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    /**
     * Rewrites the count, the total price and the enabled state of both buttons from count and
     * chargeInfo, so chargeInfo must not be null here.
     */
    public final void updateCountViews() {
        TextView textView = getBinding().tvCount;
        Checks.checkExpressionNotNull(textView, "mBinding.tvCount");
        textView.setText(String.valueOf(this.count));
        TextView textView2 = getBinding().tvPrice;
        Checks.checkExpressionNotNull(textView2, "mBinding.tvPrice");
        int count = this.count;
        ChargeInfo chargeInfo = this.chargeInfo;
        Checks.checkNotNull(chargeInfo);
        // The total is count times unit price; for example, 3 tickets at 20 show 60.
        textView2.setText(String.valueOf(count * chargeInfo.getPrice()));
        ImageView imageView = getBinding().btnMinus;
        Checks.checkExpressionNotNull(imageView, "mBinding.btnMinus");
        // Minus is usable only above 1 and plus only below 999, the same bounds at which the
        // repeat listener stops.
        imageView.setEnabled(this.count > 1);
        ImageView imageView2 = getBinding().btnPlus;
        Checks.checkExpressionNotNull(imageView2, "mBinding.btnPlus");
        imageView2.setEnabled(this.count < 999);
    }

    /**
     * Clears the flag and the counter and cancels the animator, so no further step runs after the
     * finger lifts.
     */
    public final void stopRepeat() {
        this.repeating = false;
        this.tickCount = 0;
        ValueAnimator valueAnimator = this.repeatAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    public DrawTicketDialogBinding getBinding() {
        return (DrawTicketDialogBinding) this.binding.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.drawTicketDialog;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void initStyle() {
        setStyle(0, R.style.chargeDialog);
    }

    /**
     * Does nothing while a repeat is already running. The step is stored before the animator
     * starts so the listener knows the direction.
     */
    public final void startLongPress(int step, MotionEvent event) {
        if (!this.repeating) {
            ImageView imageView = getBinding().btnMinus;
            Checks.checkExpressionNotNull(imageView, "mBinding.btnMinus");
            if (imageView.isEnabled()) {
                this.step = step;
                this.repeating = true;
                startRepeat();
            }
        }
    }

    /**
     * Takes the draw id from the info cached for the current type, prices the order from count and
     * the current info, and stops unless the balance check passes.
     */
    public final void buy() {
        HashMap<String, ChargeInfo> map = this.chargeInfoMap;
        ChargeInfo info;
        if (map != null) {
            info = map.get(this.chargeType);
        } else {
            info = null;
        }
        int count = this.count;
        ChargeInfo chargeInfo = this.chargeInfo;
        Checks.checkNotNull(chargeInfo);
        // Example: count 5 at price 10 gives a cost of 50, checked against the info's currency
        // type.
        int cost = count * chargeInfo.getPrice();
        PurchaseChecker purchaseChecker = PurchaseChecker.INSTANCE;
        ChargeInfo chargeInfo2 = this.chargeInfo;
        Checks.checkNotNull(chargeInfo2);
        String currencyType = chargeInfo2.getCurrencyType();
        BaseBindingActivity requireActivity = requireActivity();
        Checks.checkExpressionNotNull(requireActivity, "requireActivity()");
        // A false result from checkBalance ends the purchase here, before any request is sent.
        if (!purchaseChecker.checkBalance(currencyType, cost, true, requireActivity)) {
            return;
        }
        ChsApi chsApi = (ChsApi) ApiServiceProvider.INSTANCE.getService(ChsApi.class);
        Checks.checkNotNull(info);
        RxRequestKt.request(chsApi.buyLuckyDrawTicket(info.getDrawId(), this.count), getContext(),
                new BaseResponseObserver<BuyDrawTicketModel>(getLifecycle(), false, 2, null) {
            @Override
            public void onFailure(Throwable e) {
                Checks.checkParameterNotNull(e, "e");
            }

            @Override
            public void onSuccess(BuyDrawTicketModel data) {
                Checks.checkParameterNotNull(data, "data");
                ToastHelper.INSTANCE.show(ChargeDialogFragment.this.getString(R.string.purchaseSuccess));
                // Deducts the cost the server reports, in the currency it reports, not the cost
                // computed locally.
                UserInfoManager.instance.addCurrency(-data.getExchangeCost(), data.getExchangeCurrency());
                ChargeCallback chargeCallback = ChargeDialogFragment.this.getCallback();
                if (chargeCallback != null) {
                    chargeCallback.notifyPurchased(data.getTicketName(), data.getNum());
                }
                // The dialog closes only on success; a failure leaves it open.
                ChargeDialogFragment.this.dismiss();
            }
        });
    }

    public final ChargeInfo getChargeInfo() {
        return this.chargeInfo;
    }

    /**
     * Returns the lazily created binding root and never uses the container or saved state, so the
     * binding exists by this point at the latest.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameterNotNull(layoutInflater, "inflater");
        DrawTicketDialogBinding dialogBinding = getBinding();
        Checks.checkExpressionNotNull(dialogBinding, "mBinding");
        return dialogBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Checks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ImmersionBar.with(this).statusBarColor(R.color.statusBar).statusBarDarkFont(true).fitsSystemWindows(true).init();
        initView();
        // One animator serves every long press. With its 100-second duration and one repeat it
        // runs for up to 200 seconds unless stopRepeat cancels it first, and each frame update
        // drives the tick counter.
        this.repeatAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        ValueAnimator valueAnimator = this.repeatAnimator;
        if (valueAnimator != null) {
            valueAnimator.setDuration(100000);
        }
        ValueAnimator valueAnimator2 = this.repeatAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.setRepeatCount(1);
        }
        ValueAnimator valueAnimator3 = this.repeatAnimator;
        if (valueAnimator3 != null) {
            // While a button is held, change the count by one step every 10 frames
            valueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    ChargeDialogFragment.this.tickCount = ChargeDialogFragment.this.tickCount + 1;
                    if (ChargeDialogFragment.this.tickCount == 10 && ChargeDialogFragment.this.repeating) {
                        ToastHelper toastUtils;
                        Fragment fragment;
                        int messageId;
                        // Example: with step -1 and count 4, successive tenth ticks give 3, 2 and
                        // then 1. The next one finds count 1, stops the repeat and shows the
                        // minimum message.
                        if (ChargeDialogFragment.this.getCount() == 1 && ChargeDialogFragment.this.step == -1) {
                            ChargeDialogFragment.this.stopRepeat();
                            toastUtils = ToastHelper.INSTANCE;
                            fragment = ChargeDialogFragment.this;
                            messageId = R.string.countMinReached;
                        } else {
                            // In the same way, a held plus stops at 999 with the maximum message
                            // instead of stepping past it.
                            if (ChargeDialogFragment.this.getCount() != 999 || ChargeDialogFragment.this.step != 1) {
                                ChargeDialogFragment.this.setCount(ChargeDialogFragment.this.getCount() + ChargeDialogFragment.this.step);
                                ChargeDialogFragment.this.updateCountViews();
                                ChargeDialogFragment.this.tickCount = 0;
                                return;
                            }
                            ChargeDialogFragment.this.stopRepeat();
                            toastUtils = ToastHelper.INSTANCE;
                            fragment = ChargeDialogFragment.this;
                            messageId = R.string.countMaxReached;
                        }
                        toastUtils.show(fragment.getString(messageId));
                    }
                }
            });
        }
        // Tapping the area outside the content closes the dialog, unless ClickInvoker reports the
        // click as handled.
        getBinding().viewOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ChargeDialogFragment.this.dismiss();
            }
        });
    }

    public final ChargeCallback getCallback() {
        return this.callback;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void initView() {
        // Giving the content a click listener makes it clickable, so taps on it are consumed
        // rather than passed to the views beneath.
        getBinding().clContent.setOnClickListener(ClickGuardListener.INSTANCE);
        // Needs chargeInfo already set, because the price is computed from it before
        // applyChargeInfo runs at the end of this method.
        updateCountViews();
        getBinding().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ChargeDialogFragment.this.dismiss();
            }
        });
        getBinding().btnPlus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                Checks.checkExpressionNotNull(event, "event");
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Up or cancel
                // ends any repeat, and returning true keeps the button receiving the rest of the
                // gesture.
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        ChargeDialogFragment.this.stopRepeat();
                    }
                } else {
                    // The first step happens at once on touch down; startLongPress then lets the
                    // animator take over after its start delay.
                    ChargeDialogFragment.this.setCount(ChargeDialogFragment.this.getCount() + 1);
                    ChargeDialogFragment.this.updateCountViews();
                    ChargeDialogFragment.this.startLongPress(1, event);
                }
                return true;
            }
        });
        getBinding().btnMinus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                Checks.checkExpressionNotNull(event, "event");
                int action = event.getAction();
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        ChargeDialogFragment.this.stopRepeat();
                    }
                } else if (ChargeDialogFragment.this.getCount() > 1) {
                    // Minus acts only above 1. At 1, touch down just shows the minimum message and
                    // starts no repeat.
                    ChargeDialogFragment.this.setCount(ChargeDialogFragment.this.getCount() - 1);
                    ChargeDialogFragment.this.updateCountViews();
                    ChargeDialogFragment.this.startLongPress(-1, event);
                } else {
                    ToastHelper.INSTANCE.show(ChargeDialogFragment.this.getString(R.string.countMinReached));
                }
                return true;
            }
        });
        // The link to the charge screen is set up only when ChannelUtil.isCheeseFlavor returns
        // true.
        if (ChannelUtil.isCheeseFlavor()) {
            getBinding().ivCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    ARouter.getInstance().build("/chs/Charge").navigation(ChargeDialogFragment.this.getContext());
                }
            });
        }
        // Observed with the fragment as lifecycle owner, so the owned amount refreshes on each
        // user page change while the fragment is active. It shows UserInfoManager's diamond count,
        // not a field of the model.
        UserInfoManager.instance.getUserPageLiveData().observe(this, new Observer<UserPageModel>() {
            @Override
            public final void onChanged(UserPageModel model) {
                TextView textView = ChargeDialogFragment.this.getBinding().tvOwnCount;
                Checks.checkExpressionNotNull(textView, "mBinding.tvOwnCount");
                textView.setText(String.valueOf(UserInfoManager.instance.getDiamond()));
            }
        });
        getBinding().btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Toggles the type: normal goes to activity, and anything else, including the
                // initial empty type, goes to normal.
                String type = ChargeDialogFragment.this.getChargeType();
                String nextType = "normal";
                if (TextUtils.equals(type, "normal")) {
                    nextType = "activity";
                }
                ChargeInfo info = ChargeDialogFragment.this.getChargeInfo();
                if (info != null) {
                    // Saves the current count as the outgoing type's default, so switching back
                    // restores it.
                    info.setDefaultCount(ChargeDialogFragment.this.getCount());
                }
                HashMap<String, ChargeInfo> map = ChargeDialogFragment.this.getChargeInfoMap();
                ChargeInfo nextInfo;
                if (map != null) {
                    nextInfo = map.get(nextType);
                } else {
                    nextInfo = null;
                }
                // A cached info is applied at once. Otherwise the callback loads it and
                // applyChargeInfo runs on delivery; with no callback, nothing happens.
                if (nextInfo != null) {
                    ChargeDialogFragment.this.applyChargeInfo(nextInfo);
                } else {
                    ChargeCallback chargeCallback = ChargeDialogFragment.this.getCallback();
                    if (chargeCallback != null) {
                        final class ChargeInfoReceiver extends FunctionBase implements Transformer {
                            public ChargeInfoReceiver() {
                                super(1);
                            }

                            public final void accept(ChargeInfo info) {
                                ChargeDialogFragment.this.applyChargeInfo(info);
                            }

                            @Override
                            public Object invoke(Object o) {
                                accept((ChargeInfo) o);
                                return Unit.INSTANCE;
                            }
                        }
                        chargeCallback.requestCharge(nextType, new ChargeInfoReceiver());
                    }
                }
            }
        });
        getBinding().btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ChargeDialogFragment.this.buy();
            }
        });
        // Applies the info set before the view existed, which fills the cache and loads its image;
        // nothing happens if none was set.
        applyChargeInfo(this.chargeInfo);
    }

    public final HashMap<String, ChargeInfo> getChargeInfoMap() {
        return this.chargeInfoMap;
    }

    public final String getChargeType() {
        return this.chargeType;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * Each start zeroes the counter and waits 500 ms, so a short tap gets only the single
     * touch-down step.
     */
    public final void startRepeat() {
        this.tickCount = 0;
        ValueAnimator valueAnimator = this.repeatAnimator;
        if (valueAnimator != null) {
            valueAnimator.setStartDelay(500L);
        }
        ValueAnimator valueAnimator2 = this.repeatAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.start();
        }
    }
}

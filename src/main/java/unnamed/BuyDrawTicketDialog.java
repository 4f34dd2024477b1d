/*
 * Shows a dialog for buying lucky-draw tickets. The user picks a quantity with plus and minus
 * buttons that keep stepping while held, can toggle between the "normal" and "activity" ticket
 * kinds, and then buys. The current ChargeInfo supplies the price, currency, default count and
 * image, and each applied info is cached in chargeInfoMap by its type; a kind not yet cached is
 * requested through BuyListener. A ValueAnimator, used only as a frame clock, drives the
 * held-button repeat and shares isPressing, step and tickCount with the touch handlers. A purchase
 * runs BuyChecker, posts the request, deducts the cost locally and reports the result to the
 * listener.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.prizeDraw.ChargeInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买抽奖券弹窗。
 */
public final class BuyDrawTicketDialog extends BaseDialogFragment {
    /**
     * True from a repeat start until release, cancel or a bound stop; startRepeat ignores new
     * starts while it is set, and animator ticks only step while it is true.
     */
    public boolean isPressing;
    /**
     * Created in onViewCreated, so it is null before the view exists, and every use checks for
     * null.
     */
    public ValueAnimator animator;
    /**
     * Must be set through setChargeInfo before the view is created, because refreshViews and
     * buyTickets read its price and currency without a null check.
     */
    public ChargeInfo chargeInfo;
    public BuyListener listener;
    public HashMap viewCache;
    /**
     * Inflated on the first getBinding call through ViewBindingFactory and reused afterwards; NONE
     * mode takes no lock, so it must only be read from one thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this));
    /**
     * Selected quantity; the displayed and charged total is count times the current price.
     */
    public int count = 1;
    /**
     * +1 or -1, the amount applied to count on each repeat tick.
     */
    public int step = 1;
    /**
     * Animator frames counted since the last repeat step; a step fires when it reaches 10.
     */
    public int tickCount = 1;
    /**
     * Type of the applied ChargeInfo; the switch button treats "normal" as one kind and any other
     * value as the other.
     */
    public String type = "";
    /**
     * Applied ChargeInfo per type, so a kind already shown is not requested from the listener
     * again.
     */
    public HashMap<String, ChargeInfo> chargeInfoMap = new HashMap<>();

    /**
     * Implemented by the host; a switch takes effect only when requestChargeInfo calls block with
     * the fetched info.
     */
    public interface BuyListener {
        /**
         * 购买券成功
         *
         * @param type 券的类型
         * @param num 券的数量
         */
        void onTicketBought(String type, int num);

        /**
         * 用户试图切换另一种券，请求对应类型的信息
         */
        void requestChargeInfo(String type, Function1<? super ChargeInfo, Unit> block);
    }

    /**
     * Wires every button and the balance observer, then shows the preset ChargeInfo; onViewCreated
     * calls it before the animator exists.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initListeners() {
        // Giving the placeholder a listener makes it clickable, so touches on it are consumed
        // there.
        getBinding().btnPlaceholder.setOnClickListener(EmptyClickListener.INSTANCE);
        // Reads chargeInfo immediately, so it must already be set; applyChargeInfo refreshes again
        // at the end.
        refreshViews();

        getBinding().btnClose.setOnClickListener(view -> {
            // When ClickInvoker.onClick returns true the click is dropped; the same guard precedes
            // each click handler here.
            if (ClickInvoker.onClick(view)) {
                return;
            }
            dismiss();
        });
        getBinding().btnPlus.setOnTouchListener((view, event) -> {
            int action = event.getAction();
            // Down steps once at once and hands repeats to the animator; returning true keeps the
            // later UP and CANCEL events coming to this listener so the repeat can be stopped.
            if (action == MotionEvent.ACTION_DOWN) {
                setCount(getCount() + 1);
                refreshViews();
                startRepeat(1, event);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                stopRepeat();
            }
            return true;
        });
        getBinding().btnMinus.setOnTouchListener((view, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // At 1 a press only shows a toast, so count never drops below 1 from this button.
                if (getCount() > 1) {
                    setCount(getCount() - 1);
                    refreshViews();
                    startRepeat(-1, event);
                } else {
                    ToastHelper.INSTANCE.show(getString(R.string.U6));
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                stopRepeat();
            }
            return true;
        });
        if (ChannelUtil.isCheeseFlavor()) {
            getBinding().btnCharge.setOnClickListener(view -> {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ARouter.getInstance().build("/chs/Charge").navigation(getContext());
            });
        }
        // Observed with the dialog as lifecycle owner, so updates stop when it is destroyed; the
        // text comes from UserInfoManager's diamond count, not from the model passed in.
        UserInfoManager.instance.getUserPageLiveData().observe(this, new Observer<UserPageModel>() {
            @Override
            public void onChanged(UserPageModel model) {
                getBinding().tvOwnCount.setText(String.valueOf(UserInfoManager.instance.getDiamond()));
            }
        });
        getBinding().btnSwitch.setOnClickListener(view -> {
            if (ClickInvoker.onClick(view)) {
                return;
            }
            // Toggles the kind: "normal" gives "activity", and "activity" or any other type gives
            // "normal".
            String newType = "normal";
            if (TextUtils.equals(getType(), "normal")) {
                newType = "activity";
            }
            ChargeInfo current = getChargeInfo();
            if (current != null) {
                // Saving the count as the current info's default lets applyChargeInfo restore it
                // later; for example, choosing 5 normal tickets, switching away and back shows 5
                // again.
                current.setDefaultCount(getCount());
            }
            HashMap<String, ChargeInfo> map = getChargeInfoMap();
            ChargeInfo cached = map != null ? map.get(newType) : null;
            if (cached != null) {
                applyChargeInfo(cached);
            } else {
                BuyListener buyListener = getListener();
                if (buyListener != null) {
                    // Nothing changes until the listener calls back; the callback applies the info
                    // and caches it.
                    buyListener.requestChargeInfo(newType, info -> {
                        applyChargeInfo(info);
                        return Unit.INSTANCE;
                    });
                }
            }
        });
        getBinding().btnBuy.setOnClickListener(view -> {
            if (ClickInvoker.onClick(view)) {
                return;
            }
            buyTickets();
        });
        // Shows the ChargeInfo set before the view was created and caches it under its type.
        applyChargeInfo(chargeInfo);
    }

    /**
     * Makes data current: count resets to its default count, type follows it, the views refresh,
     * and it is cached under its type, replacing any earlier entry. Null input does nothing, and
     * an empty image keeps the previous icon.
     */
    public final void applyChargeInfo(ChargeInfo data) {
        if (data != null) {
            this.count = data.getDefaultCount();
            this.type = data.getType();
            chargeInfo = data;
            refreshViews();
            if (!TextUtils.isEmpty(data.getImage())) {
                ImageLoader.with(getContext()).load(data.getImage()).into(getBinding().imgIcon);
            }
            Map<String, ChargeInfo> map = chargeInfoMap;
            if (map != null) {
                map.put(this.type, data);
            }
        }
    }

    /**
     * Shows count and total price, for example count 3 at price 20 shows 60, and disables minus at
     * 1 and plus at 999.
     */
    public final void refreshViews() {
        getBinding().tvCount.setText(String.valueOf(count));
        getBinding().tvPrice.setText(String.valueOf(count * chargeInfo.getPrice()));
        getBinding().btnMinus.setEnabled(count > 1);
        getBinding().btnPlus.setEnabled(count < 999);
    }

    @Override
    public void setDialogStyle() {
        setStyle(STYLE_NORMAL, com.ralrelio.component.base.R.style.a);
    }

    /**
     * Restarts the frame clock from zero ticks after a 500 ms delay, so a held button waits half a
     * second before repeating.
     */
    public final void startAnimation() {
        tickCount = 0;
        if (animator != null) {
            animator.setStartDelay(500L);
        }
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * Begins repeating in direction step; the isPressing check stops a second press from
     * restarting the clock, and the event argument is not read.
     */
    public final void startRepeat(int step, MotionEvent event) {
        if (!isPressing && getBinding().btnMinus.isEnabled()) {
            this.step = step;
            isPressing = true;
            startAnimation();
        }
    }

    /**
     * Runs on release, on cancel, or when a held count reaches a bound; clearing isPressing also
     * keeps any later tick from stepping.
     */
    public final void stopRepeat() {
        isPressing = false;
        tickCount = 0;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Total cost is count times the current price, for example 3 × 20 = 60 in the info's currency.
     * A false result from BuyChecker stops the purchase. The draw id comes from the map entry for
     * the current type, which applyChargeInfo stores whenever it sets type.
     */
    public final void buyTickets() {
        HashMap<String, ChargeInfo> map = chargeInfoMap;
        ChargeInfo charge = map != null ? map.get(type) : null;
        int price = count * chargeInfo.getPrice();
        String currencyType = chargeInfo.getCurrencyType();
        FragmentActivity activity = requireActivity();
        if (!BuyChecker.BuyCheckType.check(currencyType, price, true, activity)) {
            return;
        }
        ChsApi api = ApiServiceProvider.INSTANCE.getService(ChsApi.class);
        RxRequestKt.request(
                api.buyLuckyDrawTicket(charge.getDrawId(), count),
                getContext(),
                new BaseResponseObserver<BuyDrawTicketModel>(getLifecycle(), false, 2, null) {
                    // Does nothing, so a failed request leaves the dialog open with its count
                    // unchanged.
                    @Override
                    public void onRequestError(Throwable e) {
                    }

                    @Override
                    public void onSuccess(BuyDrawTicketModel data) {
                        ToastHelper.INSTANCE.show(BuyDrawTicketDialog.this.getString(R.string.Q));
                        // Deducts the cost and currency that the server reports, not the price
                        // computed before the request.
                        UserInfoManager.instance.addCurrency(-data.getExchangeCost(), data.getExchangeCurrency());
                        BuyListener buyListener = BuyDrawTicketDialog.this.getListener();
                        if (buyListener != null) {
                            // Passes ticketName, which Gson fills from currency_type, together
                            // with the quantity the server returned.
                            buyListener.onTicketBought(data.getTicketName(), data.getNum());
                        }
                        BuyDrawTicketDialog.this.dismiss();
                    }
                });
    }

    public final HashMap<String, ChargeInfo> getChargeInfoMap() {
        return chargeInfoMap;
    }

    public final int getCount() {
        return count;
    }

    public final ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public final String getType() {
        return type;
    }

    public final BuyListener getListener() {
        return listener;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public final void setListener(BuyListener listener) {
        this.listener = listener;
    }

    @Override
    public DialogBuyTicketBinding getBinding() {
        return (DialogBuyTicketBinding) binding.getValue();
    }

    public void clearCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the lazily inflated binding root, so the view comes from the binding and not
        // from inflating getLayoutId here.
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(com.ralrelio.component.base.R.color.a)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Listeners go on first; the animator they drive is built right after, before any touch is
        // dispatched.
        initListeners();
        animator = ValueAnimator.ofFloat(0f, 1f);
        if (animator != null) {
            // 100 s, played twice by the single repeat, so the frame clock runs for about 200 s
            // after the delay; only the frame count is used, not the animated value.
            animator.setDuration(100000L);
        }
        if (animator != null) {
            animator.setRepeatCount(1);
        }
        if (animator != null) {
            // Every 10th frame while a button is held, step the count once more
            animator.addUpdateListener(it -> {
                tickCount += 1;
                if (tickCount == 10 && isPressing) {
                    // At a bound the hold stops with a toast instead of stepping; for example,
                    // holding minus from 3 steps to 2 and then to 1 on each 10th frame, and the
                    // following 10th frame stops the repeat.
                    if (getCount() == 1 && step == -1) {
                        stopRepeat();
                        ToastHelper.INSTANCE.show(getString(R.string.U6));
                    } else if (getCount() == 999 && step == 1) {
                        stopRepeat();
                        ToastHelper.INSTANCE.show(getString(R.string.T6));
                    } else {
                        setCount(getCount() + step);
                        refreshViews();
                        // Restarts the ten-frame count for the next step.
                        tickCount = 0;
                    }
                }
            });
        }
        getBinding().btnBack.setOnClickListener(v -> {
            if (ClickInvoker.onClick(v)) {
                return;
            }
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views when the view is torn down.
        clearCache();
    }

    @Override
    public int getLayoutId() {
        return R.layout.x1;
    }

    /**
     * Gson model of the buy response; equals and hashCode cover all five fields, so equal
     * responses hash alike.
     */
    public static final class BuyDrawTicketModel {
        @SerializedName("lucky_draw_id")
        private String drawId;
        /**
         * Mapped from currency_type; this is the value onTicketBought receives as the type.
         */
        @SerializedName("currency_type")
        private String ticketName;
        @SerializedName("num")
        private int num;
        @SerializedName("exchange_currency")
        private String exchangeCurrency;
        @SerializedName("exchange_cost")
        private int exchangeCost;

        public final int getExchangeCost() {
            return exchangeCost;
        }

        public final String getExchangeCurrency() {
            return exchangeCurrency;
        }

        public final int getNum() {
            return num;
        }

        public final String getTicketName() {
            return ticketName;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof BuyDrawTicketModel) {
                    BuyDrawTicketModel other = (BuyDrawTicketModel) o;
                    if (Intrinsics.areEqual(drawId, other.drawId) && Intrinsics.areEqual(ticketName, other.ticketName)
                            && num == other.num && Intrinsics.areEqual(exchangeCurrency, other.exchangeCurrency)
                            && exchangeCost == other.exchangeCost) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31, counting null strings as 0.
            int result = (drawId != null ? drawId.hashCode() : 0) * 31;
            result = ((result + (ticketName != null ? ticketName.hashCode() : 0)) * 31 + num) * 31;
            return (result + (exchangeCurrency != null ? exchangeCurrency.hashCode() : 0)) * 31 + exchangeCost;
        }

        @Override
        public String toString() {
            return "BuyDrawTicketModel(drawId=" + drawId + ", ticketName=" + ticketName + ", num=" + num
                    + ", exchangeCurrency=" + exchangeCurrency + ", exchangeCost=" + exchangeCost + ")";
        }
    }
}

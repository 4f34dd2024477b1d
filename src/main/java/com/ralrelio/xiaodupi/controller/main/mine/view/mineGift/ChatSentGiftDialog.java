/*
 * Shows the user's homepage gift stock as pages of GiftListFragment in a ViewPager, lets the user
 * pick gifts to send, and lets them buy more of the gift shown in the detail area. loadGifts
 * fetches the stock, setupPages splits it into pages and reuses or creates one fragment per page,
 * and showGift fills the detail area and starts the countdown. Selection state lives in the
 * selectedCount field of each model in the shared gifts list, which the fragments change and
 * sendGift and updateSelectedCount read. Both purchase paths end in updateAfterSend, which raises
 * the owned count or inserts the bought gift and sets hasSent.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.user.GiftModel;
import com.ralrelio.component.base.model.user.PriceInfo;
import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.component.base.model.userPage.Wallet;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.gift.GiftMessage;
import com.ralrelio.xiaodupi.model.AwardModel;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ViewRectUtils;
import unnamed.SuccessCallback;
import unnamed.ApiServiceProvider;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.AppBaseDialogFragment;
import unnamed.VerticalCenterImageSpan;
import unnamed.GiftLevelHelper;
import unnamed.AccountUtils;
import unnamed.ChannelUtil;
import androidx.core.content.res.ResourcesCompat;
import io.reactivex.schedulers.Schedulers;
import androidx.viewbinding.ViewBinding;
import unnamed.TimeUtil;
import unnamed.ChsApi;
import unnamed.UserInfoManager;
import unnamed.DialogCommonContentTextBinding;
import unnamed.ClickInvoker;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import unnamed.ImageLoader;
import unnamed.DeviceUtils;
import unnamed.PayParams;
import unnamed.Item;
import unnamed.ToastHelper;
import unnamed.PayService;
import unnamed.GiftSelectListener;
import unnamed.ItemListener;
import kotlin.Unit;
import unnamed.ResponseListener;
import unnamed.AndroidSchedulers;
import unnamed.JsonUtils;
import unnamed.BatchSendGiftResult;
import unnamed.SelectedGift;
import unnamed.MessageSender;
import unnamed.GiftSendInfo;
import unnamed.AwardDialog;
import unnamed.SentGift;
import unnamed.LocaleUtils;
import unnamed.BuyChecker;
import unnamed.DensityUtils;
import unnamed.NumberFormatter;
import unnamed.CountdownTimer;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ErrorHandler;

/**
 * 送礼物弹窗：可购买礼物，并选择礼物后赠送
 */
public class ChatSentGiftDialog extends AppBaseDialogFragment implements GiftSelectListener, CountdownTimer.Callback, ResponseListener, GiftAddMinusView.CountChangeListener, ItemListener {

    @BindView(5989)
    public ScaleButton btnBuy;
    @BindView(6195)
    public ConstraintLayout clContainer;
    @BindView(6141)
    public ConstraintLayout clDiamond;
    @BindView(6461)
    public GiftAddMinusView giftAddMinusView;
    @BindView(6313)
    public DPGiftView giftView;
    @BindView(6612)
    public ImageView ivLevel;
    @BindView(6805)
    public ImageView ivPriceIcon;
    @BindView(7187)
    public MagicIndicator miIndicator;
    @BindView(8056)
    public TextView tvDiamond;
    @BindView(8285)
    public TextView tvLimitTime;
    @BindView(8302)
    public TextView tvMyGiftTitle;
    @BindView(8306)
    public TextView tvName;
    @BindView(8327)
    public TextView tvPrice;
    @BindView(8348)
    public TextView tvRmbSign;
    @BindView(8147)
    public TextView tvSelectNum;
    @BindView(8357)
    public TextView tvSent;
    @BindView(8358)
    public TextView tvSentTips;
    @BindView(8590)
    public View viewNew;
    @BindView(8681)
    public ViewPager vpGift;

    private XdpNavigator navigator;
    private CountdownTimer countdown;
    /**
     * Number of gifts per page, set in initViews to 10 on tablets and 8 otherwise. setupPages
     * divides by it, so initViews must run before the first load.
     */
    private int pageSize;

    private ChatSentGiftDialog.GiftPagerAdapter pagerAdapter;
    /**
     * The gifts split into chunks, rebuilt on every setupPages call. The chunk index matches the
     * fragment index in fragments.
     */
    private List<List<GiftModel>> pages = new ArrayList<>();
    /**
     * Gift shown in the detail area, set by showGift. checkoutGift, purchaseGift, updateAfterSend
     * and onUpdate read it.
     */
    private GiftModel currentGift;
    /**
     * Quantity to buy, written by onCountChanged from the counter view and set back to 1 by
     * resetGiftCount. It multiplies the unit price in every price calculation.
     */
    private int giftCount;
    /**
     * Selection object received through setCallback or attachCallback and pushed into the
     * fragments by setupPages unless readOnly.
     */
    private SelectedGift callback;

    /**
     * One fragment per page. setupPages only reuses or appends entries, so the size is the largest
     * page count seen so far, and the pager adapter's count follows it.
     */
    private ArrayList<GiftListFragment> fragments = new ArrayList<>();

    // 全部礼物列表
    private List<GiftModel> gifts = new ArrayList<>();

    /**
     * Target user id, sent as the "uid" request parameter when non-empty and used as the receiver
     * of the gift messages.
     */
    private String uid;
    /**
     * When 1, sendGift hands the selected ids to the listener instead of sending them itself. The
     * value is also passed into DPMessage.obtain.
     */
    private int sourceType = 0;

    /**
     * Hides the send controls and blocks selection callbacks. initViews reads it, so it must be
     * set before the view is created.
     */
    private boolean readOnly;
    /**
     * Held weakly so the dialog does not keep the listener alive after the listener's owner is
     * gone.
     */
    private WeakReference<ChatSentGiftDialog.SendGiftListener> listenerRef;
    private boolean showSentToast;
    /**
     * True while a batch send request is in flight. It blocks a second send and blocks closing,
     * and it is cleared on both success and error.
     */
    private boolean sending = false;
    private boolean finishPending;
    /**
     * Set after a purchase updates the list. It stops the countdown text from updating and turns
     * the countdown's finish into a flag instead of a reload.
     */
    private boolean hasSent;
    /**
     * Clone of currentGift taken when checkout starts, so updateAfterSend works from the gift that
     * was bought even if another gift is shown by then.
     */
    private GiftModel originalGift;

    @Override
    public int getLayoutId() {
        return R.layout.y1;
    }


    public ChatSentGiftDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL.
        setStyle(0, R.style.a);
        // Paired with onSaveInstanceState. A dialog rebuilt from saved state closes itself,
        // because fields such as uid, sourceType and the listener are not saved.
        if (savedInstanceState != null && savedInstanceState.getBoolean("saveInstance", false)) {
            dismiss();
        }
    }


    @Override
    public void onDestroy() {
        // The countdown is created in initViews, so it is null if the view was never created.
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        // 再次刷新礼物列表
        if (hasSent) {
            // After a purchase the list is not reloaded here, so the freshly updated counts stay
            // on screen. Otherwise the timer stops, the list is fetched again and the count
            // returns to 1.
            finishPending = true;
        } else {
            countdown.cancel();
            loadGifts();
            resetGiftCount();
        }
    }

    /**
     * 重置选择礼物数量为默认值1
     */
    private void resetGiftCount() {
        // Resets the field and the counter view together so the displayed quantity and giftCount
        // agree.
        this.giftCount = 1;
        giftAddMinusView.reset();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A recreated dialog dismisses itself
        outState.putBoolean("saveInstance", true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

        // Posting to the container defers the request until the view is attached. initViews has
        // already created the pager, the adapter and the countdown that the response handler uses.
        clContainer.post(new Runnable() {
            @Override
            public void run() {
                loadGifts();
            }
        });
    }

    @OnClick({5979})
    public void onClickTopEmpty() {
        clickClose();
    }

    @OnClick({8357})
    public void sendGift() {
        // A second tap while a request is pending only shows a message.
        if (sending) {
            ToastHelper.INSTANCE.show(getString(R.string.q0));
            return;
        }
        Map<String, Object> params = new HashMap();
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }

        // Each id is repeated once per selected unit. For example, gift A with selectedCount 2 and
        // gift B with 1 give [A, A, B].
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < gifts.size(); i++) {
            GiftModel model = gifts.get(i);
            for (int j = 0; j < model.selectedCount; j++) {
                ids.add(model.getId());
            }
        }

        // With nothing selected, a short message is shown and no request is made.
        if (ids.size() == 0) {
            ToastHelper.INSTANCE.showWithDuration(getString(R.string.p5), 500);
            return;
        }
        params.put("gift_ids", JsonUtils.getInstance().toJson(ids));

        // 此来源只把选中的礼物交给监听方，不在这里请求赠送
        if (sourceType == 1) {
            // The dialog is dismissed before the listener is called.
            notifyListenerAndDismiss(ids);
            return;
        }

        sending = true;
        requestWithCallback("chs/batchSendHomepageGift", params, null, true, true,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The listener is told about the sent gifts only when the result list is
                        // non-empty.
                        BatchSendGiftResult response = JsonUtils.getInstance().fromJson(o.toString(), BatchSendGiftResult.class);
                        ChatSentGiftDialog.SendGiftListener listener = listenerRef != null ? listenerRef.get() : null;
                        if (listener != null && response.getGiftList().size() > 0) {
                            listener.onAwardsReceived(response.getGiftList());
                        }
                        if (showSentToast) {
                            ToastHelper.INSTANCE.showWithContext(getContext(), getString(R.string.Wa));
                        }
                        // One IM gift message is sent per returned gift id. A returned gift with
                        // three ids produces three messages to uid.
                        if (response.isSendMessage()) {
                            for (int i = 0; i < response.getGiftList().size(); i++) {
                                SentGift model = response.getGiftList().get(i);
                                for (int j = 0; j < model.getGiftIds().size(); j++) {
                                    Long giftId = model.getGiftIds().get(j);
                                    GiftMessage giftMessage = GiftMessage.obtain(Integer.valueOf(model.getType()),
                                            model.getName(),
                                            model.getImage(),
                                            model.getZipUrl(),
                                            model.getLevel(),
                                            giftId.longValue());
                                    DPMessage message = DPMessage.obtain(uid,
                                            sourceType,
                                            giftMessage);
                                    sendMessage(message);
                                }
                            }
                        }
                        // The flag is cleared before dismissing, because clickClose refuses to
                        // close while it is set. The error handler only clears the flag and leaves
                        // the dialog open for a retry.
                        sending = false;
                        dismiss();
                    }
                },
                new ErrorHandler() {
                    @Override
                    public void onError(BaseHTTPClient.ApiError error) {
                        sending = false;
                    }
                }
        );
    }


    @Override
    public Boolean isBackAllowed() {
        // The back key cannot close the dialog. Closing goes through clickClose, from the close
        // button or the top empty area.
        return Boolean.FALSE;
    }

    /**
     * 确认购买
     */
    private Unit confirmPurchase(Dialog dialog) {
        // The purchase request is started first, then the confirm dialog is closed. Null stands in
        // for Unit so this can back a lambda.
        purchaseGift();
        dialog.dismiss();
        return null;
    }


    private Unit applyPriceSpan(String price, String type, ViewBinding binding) {
        DialogCommonContentTextBinding dialogChangeDiamonds2Binding = (DialogCommonContentTextBinding) binding;
        // The message is built from a format resource with the formatted total price, the count
        // and the gift name. A currency icon then replaces one character of it.
        String text = String.format(getContext().getString(R.string.F1), price, giftCount, currentGift.getName());
        int sourceId = getPriceIconRes(type);

        // Prices other than diamond and gold fall back to a default drawable.
        if (sourceId == -1) {
            sourceId = R.drawable.h1;
        }

        Drawable tabIcon = ResourcesCompat.getDrawable(getContext().getResources(), sourceId, getContext().getTheme());
        // The icon is drawn at 23 by 18 dp.
        tabIcon.setBounds(0, 0, DensityUtils.dp2px(23), DensityUtils.dp2px(18));
        SpannableString spannableString = new SpannableString(text);

        // The icon covers the character at index 4 in non-English text and at index 22 in English
        // text. These fixed offsets depend on how each locale's format string is laid out, so
        // editing the resource or its arguments moves them.
        if (!LocaleUtils.INSTANCE.isEnglishLocale()) {
            spannableString.setSpan(new VerticalCenterImageSpan(tabIcon), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new VerticalCenterImageSpan(tabIcon), 22, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        dialogChangeDiamonds2Binding.tvText.setText(spannableString);
        return null;
    }

    /**
     * 购买当前礼物：人民币礼物调起支付，其它礼物弹出购买确认框
     */
    private void checkoutGift() {
        if (currentGift != null && currentGift.getPriceInfo() != null) {
            String priceType = currentGift.getPriceInfo().getType();
            // The total is unit price times giftCount, so a unit price of 1.5 and a count of 4
            // give 6.0 before formatting.
            String price = NumberFormatter.format(currentGift.getPriceInfo().getPrice() * giftCount, 3);

            try {
                // If cloning fails, originalGift keeps whatever it held before.
                originalGift = (GiftModel) currentGift.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            //如果是人民币 调起支付
            if (priceType.equals("rmb")) {
                // Cash-priced gifts go to the payment service with the source tag "homepage_gift"
                // and the count. This dialog is registered as both the pay and the order callback,
                // through the ResponseListener methods it implements.
                PayParams payParams = new PayParams(currentGift, "homepage_gift");
                payParams.count = giftCount;
                ((PayService) ARouter.getInstance().build("/moduleShare/PayService").navigation()).setPayInfo(payParams).setPayCallback(this).setOrderCallback(this).show(getActivity());
            } else {
                //弹购买框
                new CommonDialog.Builder(requireContext())
                        .setStyle(1)
                        .setContentHandler(0, binding -> buildPriceMessage(price, priceType, binding))
                        .setCancelListener(dialog -> purchaseAndDismiss(dialog))
                        .build().show();
            }
        }
    }

    private void purchaseGift() {
        // The float total is truncated to int for the balance check and the local deduction, so
        // 2.5 times 3 becomes 7.
        final float totalPrice = currentGift.getPriceInfo().getPrice() * giftCount;
        // When the check fails, no request is made.
        if (!BuyChecker.BuyCheckType.check(currentGift.getPriceInfo().getType(), (int) totalPrice, true, getActivity())) {
            return;
        }

        ApiServiceProvider.INSTANCE.getService(ChsApi.class).buyHomepageGift(currentGift.getId(), giftCount,
                currentGift.getPriceInfo().getType(), totalPrice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseResponseObserver<JSONObject>(null, false) {
            @Override
            public void onSuccess(JSONObject response) {
                ToastHelper.INSTANCE.show(getString(R.string.Q));
                // The local balance is reduced by the total right away, then the list is updated
                // with giftCount and the parsed awards.
                UserInfoManager.instance.addCurrency((int) (-totalPrice), ChatSentGiftDialog.this.currentGift.getPriceInfo().getType());
                ChatSentGiftDialog.this.updateAfterSend(ChatSentGiftDialog.this.giftCount, ChatSentGiftDialog.this.parseAwards(response));
            }
        });
    }

    /**
     * 以json的格式解析返回的奖励
     */
    private List<AwardModel> parseAwards(JSONObject response) {
        List<AwardModel> awards = new ArrayList();
        // A response without "award_list" yields an empty list, so no award dialog appears.
        JSONArray list = response.optJSONArray("award_list");
        if (list == null) {
            return awards;
        }

        for (int i = 0; i < list.length(); i++) {
            try {
                // Each entry is parsed from its string form. An entry that cannot be read is
                // skipped and the rest are kept.
                AwardModel award = JsonUtils.getInstance().fromJson(list.getString(i), AwardModel.class);
                awards.add(award);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return awards;
    }


    private void updateAfterSend(int number, List<AwardModel> awards) {
        try {
            // Works on a fresh clone of the gift snapshotted in checkoutGift, so checkoutGift must
            // have run first.
            GiftModel copy = (GiftModel) originalGift.clone();
            // 找到对象
            int selected = 0;
            for (int i = 0; i < gifts.size(); i++) {
                GiftModel model = gifts.get(i);
                if (!TextUtils.equals(model.getId(), copy.getId())) {
                    continue;
                }

                // userNumber is stored as a decimal string. An owned count of "3" plus 2 bought
                // becomes "5".
                model.setUserNumber(String.valueOf(Integer.parseInt(model.getUserNumber()) + number));
                resetGiftCount();
                selected = 1;
            }
            // A gift the user did not own yet is inserted at index 1, right after the first gift,
            // with the bought number as its count.
            if (selected == 0) {
                copy.setUserNumber(String.valueOf(number));
                gifts.add(1, copy);
            }
            // maxSelectCount 0 leaves existing fragments' limits unchanged and adds no override to
            // new ones.
            setupPages(gifts, 0);
            if (selected != 0) {
                selected = 0;
                // The page is found with List.contains, which uses GiftModel.equals against the
                // clone. The last matching page wins, and page 0 is used if none matches.
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).contains(copy)) {
                        selected = i;
                    }
                }
                vpGift.setCurrentItem(selected);
            } else {
                // A newly inserted gift sits at index 1, which is on page 0.
                vpGift.setCurrentItem(0);
            }
            hasSent = true;

            // Only when the shown gift is still the one bought: its remaining buy count drops by
            // number, and redrawing resets the counter's maximum from it.
            if (TextUtils.equals(originalGift.getId(), currentGift.getId())) {
                currentGift.setRemainBuyNum(currentGift.getRemainBuyNum() - number);
                showGift(currentGift);
            }

            if (!awards.isEmpty()) {
                // Awards from the purchase are shown in a separate dialog owned by this fragment's
                // child manager.
                AwardDialog dialog = new AwardDialog(getContext());
                dialog.setHasTansBg(true);
                dialog.setAwards(awards, true);
                dialog.show(getChildFragmentManager(), "");
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private void updateTitle(int position) {
        // The title shows a one-based page number out of the page count. Position 0 with 3 pages
        // passes 1 and 3.
        tvMyGiftTitle.setText(String.format(getContext().getString(R.string.Ra), position + 1, pages.size()));
    }

    /**
     * 展示礼物信息
     */
    private void showGift(GiftModel model) {
        if (model == null) {
            return;
        }
        // 控制是否显示最新彩色框
        viewNew.setVisibility(model.isNew() ? View.VISIBLE : View.INVISIBLE);

        // Set before the views are filled, so later reads see the shown gift.
        currentGift = model;

        // 展示礼物图片和动图
        giftView.showGift(model.getImage(), model.getZipUrl(), R.drawable.D4);


        tvName.setText(model.getName());
        updatePriceInfo(model.getPriceInfo());

        //设置动态可购买数量
        giftAddMinusView.setMaxCountLimit(model.getRemainBuyNum());
        refreshBuyButton();

        // The countdown is given expireTime, converted from seconds to milliseconds, minus the gap
        // between TimeUtil's clock and the device clock. For example, expireTime 1,700 and a gap
        // of 500 ms give 1,699,500.
        long currentTimeInMillis = TimeUtil.getCurrentTimeMillis() - System.currentTimeMillis();
        countdown.start((model.getExpireTime() * 1000L) - currentTimeInMillis, this);

        // 显示等级需求
        int level = Integer.parseInt(model.getLevel());
        int resource = GiftLevelHelper.INSTANCE.getLevelIcon(level);
        if (resource == -1) {
            ivLevel.setVisibility(View.INVISIBLE);
        } else {
            ivLevel.setVisibility(View.VISIBLE);
            ivLevel.setImageResource(resource);
        }
    }

    private void refreshBuyButton() {
        // The button is marked selected only while the counter allows more than zero, and clickBuy
        // reads this state.
        btnBuy.setSelected(giftAddMinusView.getMaxCountLimit() != 0);
    }

    private void updatePriceInfo(PriceInfo priceInfo) {
        // Cash prices show the currency sign instead of an icon. Other types use a local drawable
        // for diamond or gold and otherwise load the image from the price info.
        if (priceInfo.getType().equals("rmb")) {
            tvRmbSign.setVisibility(View.VISIBLE);
            ivPriceIcon.setVisibility(View.GONE);
        } else {
            if (getPriceIconRes(priceInfo.getType()) != -1) {
                ivPriceIcon.setImageResource(getPriceIconRes(priceInfo.getType()));
            } else {
                ImageLoader.with(getContext()).load(priceInfo.getImage()).into(ivPriceIcon);
            }
            tvRmbSign.setVisibility(View.INVISIBLE);
            ivPriceIcon.setVisibility(View.VISIBLE);
        }
        tvPrice.setText(priceInfo.getPriceString());
    }

    private int getPriceIconRes(String priceType) {
        // Returns -1 for any other type, and callers treat -1 as having no local icon.
        return priceType.equals("diamond") ? R.drawable.w3 : priceType.equals("gold") ? R.drawable.v3 : -1;
    }

    private void initViews() {
        ImmersionBar.with(this).statusBarColor(com.ralrelio.component.base.R.color.a).statusBarDarkFont(true).keyboardEnable(true).init();

        // The page size must be known before setupPages runs.
        pageSize = DeviceUtils.isTablet(SampleApplicationLike.getAppContext()) ? 10 : 8;

        // Keeps up to four pages on each side of the current one alive, so their fragments are not
        // rebuilt while swiping.
        vpGift.setOffscreenPageLimit(4);
        vpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ChatSentGiftDialog.this.updateTitle(position);
            }
        });

        // Created here, before loadGifts runs, because showGift starts it.
        countdown = new CountdownTimer();
        giftAddMinusView.setCallBack(this);
        // The adapter reads the fragments list, which is empty until setupPages fills it.
        pagerAdapter = new ChatSentGiftDialog.GiftPagerAdapter(getChildFragmentManager());

        vpGift.setAdapter(pagerAdapter);

        if (readOnly) {
            tvSent.setVisibility(View.INVISIBLE);
            tvSelectNum.setVisibility(View.INVISIBLE);
            tvSentTips.setVisibility(View.VISIBLE);
        } else {
            tvSent.setVisibility(View.VISIBLE);
            tvSelectNum.setVisibility(View.VISIBLE);
            // No gifts are loaded yet at this point, so the total is 0 and the count label is
            // hidden until a selection is made.
            updateSelectedCount();
            tvSentTips.setVisibility(View.GONE);
        }

        // The indicator's count is set later, in setupPages, when fragments are added.
        navigator = new XdpNavigator(requireContext());
        miIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(miIndicator, vpGift);

        // The wallet observer is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        UserInfoManager.instance.getUserPageLiveData().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<UserPageModel>() {
            @Override
            public void onChanged(UserPageModel userPageModel) {
                updateDiamondCount(userPageModel);
            }
        });
        // The balance area opens the charge page only in this flavor, and returns early when
        // ClickInvoker.onClick reports true.
        if (ChannelUtil.isCheeseFlavor()) {
            clDiamond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    ARouter.getInstance().build("/chs/Charge").navigation(ChatSentGiftDialog.this.getContext());
                }
            });
        }
    }


    private void updateDiamondCount(UserPageModel userPageModel) {
        // The passed model is replaced by the LiveData's current value. A null model or wallet
        // leaves the shown balance unchanged.
        userPageModel = UserInfoManager.instance.getUserPageLiveData().getValue();
        if (userPageModel == null) {
            return;
        }
        Wallet wallet = userPageModel.getWallet();
        if (wallet == null) {
            return;
        }
        long diamond = wallet.getDiamond();
        tvDiamond.setText(String.valueOf(diamond));
    }

    private void loadGifts() {
        Map<String, Object> params = new HashMap();
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        ApiServiceProvider.INSTANCE.getService(ChsApi.class).getUserHomepageGiftSendInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseResponseObserver<GiftSendInfo>(null, false) {
            @Override
            public void onSuccess(GiftSendInfo response) {
                // The first gift is preselected with one unit unless it is finished. This happens
                // before the pages are built, so its fragment shows the selection.
                List<GiftModel> list = response.getGifts();
                if (list != null && list.size() > 0) {
                    GiftModel first = list.get(0);
                    if (!first.isFinish()) {
                        first.selectedCount = 1;
                    }
                }
                // A positive maxSelectCount is applied only to fragments created in this call.
                ChatSentGiftDialog.this.setupPages(response.getGifts(), response.getMaxSelectCount());
                // A null current gift leaves the detail area as it was.
                ChatSentGiftDialog.this.showGift(response.getCurrentGift());
            }
        });
    }

    /**
     * 按页拆分礼物列表并刷新各页
     */
    public void setupPages(List<GiftModel> gifts, int maxSelectCount) {
        // Replaces the list reference, so sendGift and updateSelectedCount read the new models
        // from here on.
        this.gifts = gifts;

        boolean needUpdate = false;
        List<GiftModel> currentPage = new ArrayList();
        pages.clear();
        for (int i = 0; i < gifts.size(); i++) {
            GiftModel model = gifts.get(i);
            // A new page starts at every multiple of pageSize after the first. With pageSize 8 and
            // 19 gifts, the pages hold 8, 8 and 3.
            if (i % pageSize == 0 && i > 0) {
                pages.add(currentPage);
                currentPage = new ArrayList();
            }
            currentPage.add(model);
        }
        if (currentPage.size() > 0) {
            pages.add(currentPage);
        }

        for (int i = 0; i < pages.size(); i++) {
            List<GiftModel> pageGifts = (List) pages.get(i);
            // Existing fragments get their page's gifts and the current selection without being
            // recreated.
            if (fragments.size() > i) {
                GiftListFragment fragment = fragments.get(i);
                fragment.setGifts(i, pageGifts);
                if (!readOnly) {
                    fragment.setSelectedGift(callback);
                }
            } else {
                needUpdate = true;
                GiftListFragment f = new GiftListFragment();
                f.setGifts(i, pageGifts);
                if (maxSelectCount > 0) {
                    f.maxSelectable = maxSelectCount;
                }
                f.setSelectionListener(this);
                if (!readOnly) {
                    f.setSelectedGift(callback);
                }
                fragments.add(f);
            }
        }
        // The adapter and the indicator are refreshed only when fragments were added. Reused
        // fragments update themselves through setGifts.
        if (needUpdate && vpGift.getAdapter() != null) {
            vpGift.getAdapter().notifyDataSetChanged();
        }
        if (needUpdate) {
            if (navigator != null) {
                navigator.setCount(fragments.size());
                navigator.notifyDataSetChanged();
                // The indicator is shown only when there is more than one page.
                ViewRectUtils.setVisible(miIndicator, fragments.size() > 1);
            }
        }
        // The title is reset to page 1 even if the pager shows another page.
        updateTitle(0);
    }

    @OnClick({5989})
    public void clickBuy() {
        // The selected state comes from refreshBuyButton. When nothing more can be bought, a
        // message is shown instead.
        if (btnBuy.isSelected()) {
            checkoutGift();
        } else {
            ToastHelper.INSTANCE.show(getContext().getString(R.string.k5));
        }
    }

    /**
     * Only the fragment on the current page applies the selection. Other pages keep theirs, then
     * the total is recounted.
     */
    @Override
    public void setCallback(SelectedGift callback) {
        if (readOnly) {
            return;
        }
        this.callback = callback;
        int index = 0;
        for (GiftListFragment fragment : fragments) {
            if (vpGift.getCurrentItem() == index) {
                fragment.selectGift(this.callback);
            }
            index++;
        }
        updateSelectedCount();
    }

    // 只在当前页保留选中状态，其它页清除
    @Override
    public void attachCallback(SelectedGift callback) {
        if (readOnly) {
            return;
        }
        this.callback = callback;
        int index = 0;
        for (GiftListFragment fragment : fragments) {
            if (vpGift.getCurrentItem() == index) {
                fragment.setSelectedGift(this.callback);
            } else {
                fragment.clearSelectedGift();
            }
            index++;
        }
        // The total is recounted after other pages have cleared their selection.
        updateSelectedCount();
    }

    // 倒计时回调
    @Override
    public void onCountdownTick(CountdownTimer.TimeData timeData) {
        // 已经购买成功，倒计时不再更新UI
        if (hasSent) {
            return;
        }
        // The bound view may already be gone when a tick arrives after the view is destroyed.
        if (tvLimitTime == null) {
            return;
        }
        // 设置限时显示时间
        tvLimitTime.setText(String.format(tvLimitTime.getContext().getResources().getString(R.string.K2), timeData.getHour(), timeData.getMinute(), timeData.getSecond()));
    }


    // 选择后的回调
    @Override
    public void onSelectionChanged() {
        updateSelectedCount();
    }

    public void updateSelectedCount() {
        // Sums selectedCount across every gift and gives the same total to every page.
        int total = 0;
        for (int i = 0; i < gifts.size(); i++) {
            GiftModel model = gifts.get(i);
            total += model.selectedCount;
        }
        for (GiftListFragment fragment : fragments) {
            fragment.setSelectedTotal(total);
        }
        // A total of 0 hides the label. Otherwise the label shows the total after a resource
        // prefix.
        if (total == 0) {
            tvSelectNum.setVisibility(View.GONE);
        } else {
            tvSelectNum.setVisibility(View.VISIBLE);
            tvSelectNum.setText(getString(R.string.X1) + " " + total);
        }
    }

    // 通知当前选择数量变化回调
    @Override
    public void onCountChanged(int count) {
        giftCount = count;
    }

    @Override
    public void onUpdate(Item item) {
        // The counter's maximum drops by the item's number and the count returns to 1. Redrawing
        // the matching current gift then resets the maximum from its remaining buy count.
        giftAddMinusView.setMaxCountLimit(giftAddMinusView.getMaxCountLimit() - item.getNumber());
        resetGiftCount();
        if (TextUtils.equals(currentGift.getId(), item.getGiftId())) {
            currentGift.setCrowdFundingNum(item.getNumber());
            showGift(currentGift);
        }
    }


    /**
     * Unit-returning wrapper used by the content-handler lambda in checkoutGift.
     */
    public Unit buildPriceMessage(String price, String type, ViewBinding binding) {
        applyPriceSpan(price, type, binding);
        return null;
    }

    /**
     * Unit-returning wrapper used by the confirm-dialog lambda in checkoutGift.
     */
    public Unit purchaseAndDismiss(Dialog dialog) {
        confirmPurchase(dialog);
        return null;
    }

    @Override
    public void onStringResult(String name, String response) {
    }

    @Override
    public void onJsonResult(String name, JSONObject response) {
        try {
            // The bought count defaults to giftCount. A positive "number" in the first
            // "homepage_gift" entry replaces it, so giftCount 2 and number 5 give 5.
            int expectedNum = giftCount;
            JSONArray array = response.getJSONArray("homepage_gift");
            if (array.length() > 0) {
                JSONObject object = (JSONObject) array.get(0);
                int number = object.getInt("number");
                if (number > 0) {
                    expectedNum = number;
                }
            }
            updateAfterSend(expectedNum, parseAwards(response));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the target and the source mode. It must be called before sendGift to take effect.
     */
    public void setSourceInfo(int from, String uid) {
        sourceType = from;
        this.uid = uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @OnClick({6711})
    public void clickClose() {
        // Closing is ignored while a send request is pending.
        if (sending) {
            return;
        }
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick({6195})
    public void clickContainer() {
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setListener(ChatSentGiftDialog.SendGiftListener listener) {
        // Stored weakly. notifyListenerAndDismiss reads listenerRef without a null check, so
        // setListener must be called before sendGift when sourceType is 1.
        listenerRef = new WeakReference(listener);
    }

    public void setShowSentToast(boolean show) {
        showSentToast = show;
    }

    public void sendMessage(DPMessage message) {
        // Attaches the current user as the sender before handing the message to MessageSender.
        message.setUser(new DPFriend(UserInfoManager.instance.getUserInfo()));
        MessageSender.with(getContext()).send(message);
    }

    private void notifyListenerAndDismiss(ArrayList<String> ids) {
        dismiss();

        if (listenerRef.get() != null) {
            listenerRef.get().onGiftIdsSelected(ids);
        }
    }

    /**
     * onGiftIdsSelected is called when sourceType is 1, and onAwardsReceived after a successful
     * batch send.
     */
    public interface SendGiftListener {

        void onGiftIdsSelected(ArrayList<String> arrayList);

        void onAwardsReceived(ArrayList<SentGift> arrayList);
    }

    /**
     * Serves the fragments list directly, so its count follows fragments.size() and it must be
     * notified whenever setupPages appends fragments.
     */
    public class GiftPagerAdapter extends FragmentPagerAdapter {
        public GiftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}

/*
 * Shows the details of one shop order in a dialog and lets the current user act on it according to
 * the order's status. The content panel is sized first. Then, if a channel id was set beforehand,
 * the dialog fetches the order detail, parses it into order, userInfo, isBuyUser, shopInfo and
 * orderComments, and fills the views. The two buttons go through clickLeft and clickRight, which
 * switch on order.status and open a confirm dialog or a report dialog, or post a rating. Each
 * successful request posts an OrderUpdateEvent, shows a toast, dismisses the dialog and asks the
 * shop screens to refresh. isBuyUser comes from the response, and it changes both the button
 * labels and what each button does.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.DPImgButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.photo.shop.MyShopActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.OtherShopActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.ShopActivity;
import com.ralrelio.xiaodupi.model.event.OrderUpdateEvent;
import com.ralrelio.xiaodupi.model.shop.Order;
import com.ralrelio.xiaodupi.model.shop.OrderComments;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;
import com.ralrelio.xiaodupi.view.dialog.CommonTipsDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppBaseDialogFragment;
import unnamed.DateFormatter;
import unnamed.DeviceUtils;
import unnamed.JsonUtils;
import unnamed.NameFormatter;
import unnamed.ProfileNavigator;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.ScreenRatioUtils;
import de.greenrobot.event.EventBus;

/**
 * The bound view fields below are filled by StateDialog_ViewBinding and set back to null on
 * unbind, so they can only be used while the dialog's view exists.
 */
public class StateDialog extends AppBaseDialogFragment {
    @BindView(7889)
    public TextView statusTitle;
    @BindView(7287)
    public TextView productCountText;
    @BindView(6905)
    public DPImgButton leftBtn;
    @BindView(7888)
    public TextView orderStateText;
    @BindView(7436)
    public ImageView reputationImg;
    @BindView(6263)
    public RelativeLayout contentLayout;
    @BindView(5822)
    public RoundedAvatarView avatarView;
    @BindView(8423)
    public TextView userNameText;
    @BindView(6476)
    public GradeView gradeView;
    @BindView(7357)
    public TextView productNameText;
    @BindView(7350)
    public TextView priceText;
    @BindView(8419)
    public ImageView useCommentImg;
    @BindView(7747)
    public TextView statusTimeText;
    @BindView(7307)
    public TextView orderTimeText;
    @BindView(7452)
    public DPImgButton rightBtn;
    @BindView(6543)
    public TextView reputationInfo;
    @BindView(8420)
    public LinearLayout userCommentLayout;
    @BindView(7746)
    public LinearLayout sendTimeLayout;
    @BindView(7303)
    public LinearLayout orderCommentLayout;
    @BindView(7302)
    public ImageView orderCommentImg;
    /**
     * True when the detail response marks the viewer as the buyer. It stays false until
     * parseDetail runs, so until then every check takes the seller branch.
     */
    public boolean isBuyUser;

    /**
     * Must be set through setChannelId before the view is created. If it is still null then, no
     * detail request is made and order, userInfo, shopInfo and orderComments stay null.
     */
    public String channelId = null;
    /**
     * These four objects are replaced as a whole each time parseDetail runs. They are not updated
     * field by field.
     */
    public Order order;
    public UserInfo userInfo;
    public OrderComments orderComments;
    public ShopInfo shopInfo;
    public DismissListener onDismissedListener;

    /**
     * The send and receive confirmations are kept in fields. The cancel confirmation is shown
     * without being stored.
     */
    public CommonTipsDialog sendConfirmDialog, receiveConfirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.j2;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @OnClick(5822)
    public void clickAvatar() {
        // userInfo is set only by parseDetail, so this relies on the detail request having
        // finished.
        ProfileNavigator.openProfile(getActivity(), userInfo.uid);
    }

    @OnClick({6219})
    public void clickLayout() {
        // A buyer is taken to the seller's shop, opened by the id from the rate info. A seller is
        // taken to the buyer's profile instead.
        if (isBuyUser) {
            Intent intent = new Intent(getContext(), OtherShopActivity.class);
            intent.putExtra("shopId", shopInfo.getId());
            startActivity(intent);
        } else {
            ProfileNavigator.openProfile(getActivity(), userInfo.uid);
        }
    }

    @OnClick(6905)
    public void clickLeft() {

        // Left button by status: for sent, only a buyer opens a report; for the three rating
        // statuses it posts a negative rating (-1); for paid it asks to cancel. Any other status
        // does nothing.
        switch (order.status) {
            case "sent":
                if (isBuyUser) {
                    showReportDialog();
                }
                break;
            case "sell_commented":
            case "buy_commented":
            case "received":
                saveComment(-1);
                break;
            //取消订单
            case "paid":
                // This dialog is closed before the cancel confirmation opens, so only the
                // confirmation is left on screen.
                dismiss();
                showCancelConfirm();
                break;
        }
    }

    @OnClick(7452)
    public void clickRight() {


        // Right button by status: for sent, only a buyer confirms receipt; for the rating statuses
        // it posts a positive rating (1); for paid, only a seller confirms shipping. For example,
        // a buyer tapping right on a paid order does nothing, which matches updateViews hiding
        // that button for buyers.
        switch (order.status) {
            case "sent":
                if (isBuyUser) {
                    dismiss();
                    showReceiveConfirm();
                }
                break;
            case "sell_commented":
            case "buy_commented":
            case "received":
                saveComment(1);
                break;
            //发货
            case "paid":
                if (!isBuyUser) {
                    dismiss();
                    showSendConfirm();
                }
                break;
        }
    }

    @OnClick({6222})
    public void close() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissedListener != null) {
            onDismissedListener.onDismissed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateContentLayout();
        if (channelId != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("channel_id", channelId);
            // The response is always parsed, but the views are filled only while the fragment is
            // still added, because the bound fields are nulled on unbind.
            this.requestSimple("chsStore/getStoreOrderInfo", params, JSONObject.class, true, true, new SuccessCallback() {
                @Override
                public void onSuccess(Object o) {
                    JSONObject jsonObject = (JSONObject) o;
                    parseDetail(jsonObject);
                    if (isAdded()) {
                        updateViews();
                    }
                }
            });
        }
    }

    /**
     * This dialog is hidden rather than dismissed, so it stays in the fragment manager and
     * onDismiss does not fire. commitAllowingStateLoss lets the hide go through even after state
     * has been saved. The report dialog gets the order id under the key "orderId".
     */
    public final void showReportDialog() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.hide(StateDialog.this);
        ft.commitAllowingStateLoss();

        ReportDialog reportDialog = new ReportDialog();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", order.id);
        reportDialog.setArguments(bundle);
        reportDialog.show(getFragmentManager(), "ReportDialog");
    }

    /**
     * Only the "rightButton" choice acts; any other button just closes the tips dialog. On success
     * it posts a canceled event, shows a toast and dismisses this dialog.
     */
    public final void showCancelConfirm() {
        CommonTipsDialog.Builder.newBuilder(getContext())
                .setVisibility(View.VISIBLE)
                .setShowIcon(false)
                .setIconText(null)
                .setMessage(getString(R.string.pd))
                .setButtonMode(2)
                .setLeftText(getString(R.string.s1))
                .setRightText(getString(R.string.A1))
                .setListener(new CommonTipsDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String buttonType) {
                        if (buttonType.equals("rightButton")) {
                            // Buyers and sellers use different cancel endpoints. Both send the
                            // same parameters from buildOrderParams.
                            String path = isBuyUser ? "chsStore/buyCanceledOrderStatus" : "chsStore/canceledOrderStatus";
                            requestSimple(path, buildOrderParams(), null, true, true, new SuccessCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    // Listeners learn that the order keyed by channelId is now
                                    // canceled.
                                    EventBus.getDefault().post(new OrderUpdateEvent(channelId, "canceled"));
                                    ToastHelper.INSTANCE.show(SampleApplicationLike.getAppContext(), SampleApplicationLike.getAppContext().getString(R.string.z9));
                                    dismiss();
                                    MyShopActivity.markNeedRefresh();
                                    ShopActivity.requestReload();
                                }
                            });
                        }

                    }
                })
                .create()
                .show();
    }

    /**
     * Reached only from clickRight for a seller on a paid order. It follows the same confirm,
     * request and event pattern as cancel, but posts "sent".
     */
    public final void showSendConfirm() {
        sendConfirmDialog = CommonTipsDialog.Builder.newBuilder(getContext())
                .setVisibility(View.VISIBLE)
                .setShowIcon(false)
                .setIconText(null)
                .setMessage(getString(R.string.od))
                .setButtonMode(2)
                .setLeftText(getString(R.string.s1))
                .setRightText(getString(R.string.A1))
                .setListener(new CommonTipsDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String buttonType) {
                        if (buttonType.equals("rightButton")) {
                            requestSimple("chsStore/sentOrderStatus", buildOrderParams(), null, true, true, new SuccessCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    EventBus.getDefault().post(new OrderUpdateEvent(channelId, "sent"));
                                    ToastHelper.INSTANCE.show(SampleApplicationLike.getAppContext(), SampleApplicationLike.getAppContext().getString(R.string.Q4));
                                    dismiss();
                                    MyShopActivity.markNeedRefresh();
                                    ShopActivity.requestReload();
                                }
                            });
                        }

                    }
                })
                .create();
        sendConfirmDialog.show();
    }

    /**
     * Reached only from clickRight for a buyer on a sent order. On confirmation it posts
     * "received".
     */
    public final void showReceiveConfirm() {
        receiveConfirmDialog = CommonTipsDialog.Builder.newBuilder(getContext())
                .setVisibility(View.VISIBLE)
                .setShowIcon(false)
                .setIconText(null)
                .setMessage(getString(R.string.C9))
                .setButtonMode(2)
                .setLeftText(getString(R.string.s1))
                .setRightText(getString(R.string.A1))
                .setListener(new CommonTipsDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String buttonType) {
                        if (buttonType.equals("rightButton")) {
                            requestSimple("chsStore/receivedOrderStatus", buildOrderParams(), null, true, true, new SuccessCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    EventBus.getDefault().post(new OrderUpdateEvent(channelId, "received"));
                                    ToastHelper.INSTANCE.show(SampleApplicationLike.getAppContext(), SampleApplicationLike.getAppContext().getString(R.string.H9));
                                    dismiss();
                                    MyShopActivity.markNeedRefresh();
                                    ShopActivity.requestReload();
                                }
                            });
                        }

                    }
                })
                .create();
        receiveConfirmDialog.show();
    }

    /**
     * Sends the order's id under the key "channel_id". This needs order to have been loaded by
     * parseDetail.
     */
    public final Map<String, Object> buildOrderParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", order.id);
        return params;
    }

    /**
     * Each part of the response is read from its own top-level key. The rate info is turned back
     * into text and mapped onto ShopInfo through JsonUtils, while the other parts are built from
     * the JSONObject directly.
     */
    public final void parseDetail(JSONObject jsonObject) {
        JSONObject orderInfo = IModel.optJSONObject(jsonObject, "order_info");
        order = new Order(orderInfo);

        JSONObject json = IModel.optJSONObject(jsonObject, "user_info");
        userInfo = new UserInfo(json);

        isBuyUser = IModel.optBoolean(jsonObject, "is_buy_user");

        JSONObject userRateInfo = IModel.optJSONObject(jsonObject, "user_rate_info");
        shopInfo = JsonUtils.getInstance().fromJson(userRateInfo.toString(), ShopInfo.class);

        JSONObject jObject = IModel.optJSONObject(jsonObject, "order_comment");
        orderComments = new OrderComments(jObject);
    }

    /**
     * Fills the fixed text first, then chooses button and comment-row visibility by status, then
     * sets the rating icons for the visible rows, and finally styles the buttons either as rating
     * buttons or as plain action buttons.
     */
    public final void updateViews() {
        productNameText.setText(order.productInfo.name);
        // The count is turned into text before setText. If num is an int, passing it to setText
        // directly would be read as a string resource id.
        productCountText.setText(order.num + "");
        priceText.setText(String.valueOf(order.productInfo.price));
        orderStateText.setText(StateButton.getStatusText(order, getContext()));
        orderStateText.setTextColor(Color.parseColor(StateButton.getStatusColor(order.status)));
        statusTitle.setText(StateButton.getStatusHint(order));
        orderTimeText.setText(DateFormatter.format(order.orderDate, true, false));
        statusTimeText.setText(DateFormatter.format(order.statusDate, true, false));

        avatarView.setUserInfo(userInfo);
        userNameText.setText(isBuyUser ? NameFormatter.getDisplayName(shopInfo.getUid(), shopInfo.getName()) : userInfo.nickName);
        reputationImg.setImageResource(isBuyUser ? R.drawable.L7 : R.drawable.T0);
        // While the order is only paid, the status-time row is INVISIBLE, so it keeps its space in
        // the layout.
        sendTimeLayout.setVisibility(order.status.equals("paid") ? View.INVISIBLE : View.VISIBLE);

        // Becomes true when the viewer still has a rating to give. That is a buyer on
        // sell_commented, a seller on buy_commented, or either side on received.
        boolean needHightLight = false;
        switch (order.status) {
            // sell_commented is the status saveComment posts after a seller rates. The buyer gets
            // the rating buttons, and the user comment row shows the seller's rating.
            case "sell_commented":
                this.leftBtn.setVisibility(isBuyUser ? View.VISIBLE : View.INVISIBLE);
                this.rightBtn.setVisibility(isBuyUser ? View.VISIBLE : View.INVISIBLE);
                orderCommentLayout.setVisibility(View.GONE);
                userCommentLayout.setVisibility(View.VISIBLE);
                needHightLight = isBuyUser;
                break;
            // buy_commented is the mirror case: the buyer has rated, so the seller gets the
            // buttons and the order comment row is shown.
            case "buy_commented":
                this.leftBtn.setVisibility(isBuyUser ? View.INVISIBLE : View.VISIBLE);
                this.rightBtn.setVisibility(isBuyUser ? View.INVISIBLE : View.VISIBLE);
                orderCommentLayout.setVisibility(View.VISIBLE);
                userCommentLayout.setVisibility(View.GONE);
                needHightLight = !isBuyUser;
                break;
            case "received":
                this.leftBtn.setVisibility(View.VISIBLE);
                this.rightBtn.setVisibility(View.VISIBLE);
                orderCommentLayout.setVisibility(View.GONE);
                userCommentLayout.setVisibility(View.GONE);
                needHightLight = true;
                break;
            // Only the buyer sees the buttons. Their labels are set here because needHightLight
            // stays false for this status.
            case "sent":
                this.leftBtn.setVisibility(isBuyUser ? View.VISIBLE : View.INVISIBLE);
                this.rightBtn.setVisibility(isBuyUser ? View.VISIBLE : View.INVISIBLE);
                orderCommentLayout.setVisibility(View.GONE);
                userCommentLayout.setVisibility(View.GONE);
                this.leftBtn.setText(getString(R.string.x2));
                this.rightBtn.setText(getString(R.string.G9));
                break;
            // Both sides can cancel a paid order. The right button is GONE for buyers, since only
            // the seller ships.
            case "paid":
                this.leftBtn.setVisibility(View.VISIBLE);
                this.rightBtn.setVisibility(isBuyUser ? View.GONE : View.VISIBLE);
                orderCommentLayout.setVisibility(View.GONE);
                userCommentLayout.setVisibility(View.GONE);
                this.leftBtn.setText(getString(R.string.A9));
                this.rightBtn.setText(getString(R.string.E9));
                break;
            // Both ratings are shown and no action is left.
            case "finished":
                this.leftBtn.setVisibility(View.INVISIBLE);
                this.rightBtn.setVisibility(View.INVISIBLE);
                orderCommentLayout.setVisibility(View.VISIBLE);
                userCommentLayout.setVisibility(View.VISIBLE);
                break;
            // Buttons are hidden, and the comment rows keep whatever visibility they already had.
            // Statuses not listed here leave all four views unchanged.
            case "reported":
            case "resolved":
            case "canceled":
                this.leftBtn.setVisibility(View.INVISIBLE);
                this.rightBtn.setVisibility(View.INVISIBLE);
        }

        // Icons are set only for visible rows. A rate other than -1 or 1 leaves the current image
        // in place.
        if (userCommentLayout.getVisibility() == View.VISIBLE) {
            if (orderComments.user_rate == -1) {
                // isAlternateStyle picks between two drawable variants for the same rating.
                useCommentImg.setImageResource(DeviceUtils.isAlternateStyle(getContext()) ? R.drawable.n9 : R.drawable.m9);
            } else if (orderComments.user_rate == 1) {
                useCommentImg.setImageResource(DeviceUtils.isAlternateStyle(getContext()) ? R.drawable.p9 : R.drawable.o9);
            }
        }

        if (orderCommentLayout.getVisibility() == View.VISIBLE) {
            if (orderComments.order == -1) {
                orderCommentImg.setImageResource(DeviceUtils.isAlternateStyle(getContext()) ? R.drawable.n9 : R.drawable.m9);
            } else if (orderComments.order == 1) {
                orderCommentImg.setImageResource(DeviceUtils.isAlternateStyle(getContext()) ? R.drawable.r9 : R.drawable.q9);
            }
        }

        // In the highlighted case the rating labels and colors replace whatever the switch set.
        // Otherwise the labels set in the switch, or those already on the buttons, stay and only
        // the plain style is applied.
        if (needHightLight) {
            leftBtn.setRightImgResId(R.drawable.G7);
            rightBtn.setRightImgResId(isBuyUser ? R.drawable.I7 : R.drawable.H7);
            this.leftBtn.setBackgroundResource(R.drawable.m6);
            this.rightBtn.setBackgroundResource(R.drawable.n6);
            this.leftBtn.setText(getResources().getString(R.string.Sb));
            this.rightBtn.setText(getResources().getString(isBuyUser ? R.string.Ub : R.string.Tb));
            this.leftBtn.setTextColor(Color.parseColor("#fdaa68"));
            this.rightBtn.setTextColor(Color.parseColor("#f77fad"));
        } else {
            leftBtn.hideRightImage();
            rightBtn.hideRightImage();
            this.leftBtn.setBackgroundResource(R.drawable.N);
            this.rightBtn.setBackgroundResource(R.drawable.M);
            this.leftBtn.setTextColor(Color.parseColor("#ffffff"));
            this.rightBtn.setTextColor(Color.parseColor("#f57e22"));
        }
        // The buyer sees a hint for the shop's score and the seller sees its plain text form. Both
        // are derived from the same score.
        gradeView.setGoodAndBadComment(shopInfo.getScore());
        reputationInfo.setText(isBuyUser ? StateButton.getProgressHint(shopInfo.getScore()) : StateButton.getProgressText(shopInfo.getScore()));
        // getResources needs an attached fragment, so the color is applied only while the fragment
        // is added.
        if (isAdded()) {
            reputationInfo.setTextColor(isBuyUser ? getResources().getColor(R.color.n) : getResources().getColor(R.color.o));
        }
    }

    /**
     * The content panel gets ratio 0.8 on normal screens and 0.5 on wide ones. The last argument
     * is passed through unchanged.
     */
    public final void updateContentLayout() {
        if (!DeviceUtils.isWideScreen(getActivity())) {
            ScreenRatioUtils.setSizeRatio(contentLayout, 0.8f, -1);
        } else {
            ScreenRatioUtils.setSizeRatio(contentLayout, 0.5f, -1);
        }
    }

    /**
     * value is -1 for the left button and 1 for the right. A buyer saves an order comment and a
     * seller saves a user comment, with value sent as is_agree. Any other value leaves the toast
     * text empty.
     */
    public final void saveComment(final int value) {
        String loginPath = isBuyUser ? "chsStore/saveOrderComment" : "chsStore/saveUserComment";
        String toastText = "";
        switch (value) {
            case -1:
                toastText = isBuyUser ? getString(R.string.U4) : getString(R.string.V4);
                break;
            case 1:
                toastText = isBuyUser ? getString(R.string.B6) : getString(R.string.C6);
                break;
        }

        // The callback can only capture effectively final locals, and toastText is reassigned in
        // the switch, so a final copy is taken.
        final String finalToastText = toastText;
        Map<String, Object> params = new HashMap<>();
        params.put("is_agree", value);
        params.put("channel_id", channelId);
        this.requestSimple(loginPath, params, null, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                // The posted status tells listeners which side has just rated.
                EventBus.getDefault().post(new OrderUpdateEvent(channelId, isBuyUser ? "buy_commented" : "sell_commented"));
                ToastHelper.INSTANCE.show(getContext().getApplicationContext(), finalToastText);
                dismiss();
                MyShopActivity.markNeedRefresh();
                ShopActivity.requestReload();
            }
        });
    }

    /**
     * Must be set before the dialog is dismissed to receive onDismissed.
     */
    public void setDismissListener(DismissListener dismissListener) {
        onDismissedListener = dismissListener;
    }

    /**
     * Must be called before the view is created, because onViewCreated is the only place that
     * reads it to start loading.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Called from onDismiss after the fragment's own dismissal handling.
     */
    public interface DismissListener {
        void onDismissed();
    }
}

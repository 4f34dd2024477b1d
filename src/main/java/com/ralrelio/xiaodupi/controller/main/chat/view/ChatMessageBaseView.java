package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.EmotionMessage;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.BuyEmojiModel;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.BuyEmotionEvent;
import com.ralrelio.xiaodupi.model.chat.FriendChatItem;
import com.ralrelio.xiaodupi.model.event.im.LongClickAvatarEvent;
import com.ralrelio.xiaodupi.model.event.im.MessageRecallEvent;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiServiceProvider;
import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.EmojiStoreApi;
import unnamed.ApiHolder;
import unnamed.ClickFilter;
import unnamed.ImClient;
import unnamed.ShareDialogs;
import unnamed.NameFormatter;
import unnamed.PopupManager;
import unnamed.ProfileNavigator;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import io.reactivex.schedulers.Schedulers;
import de.greenrobot.event.EventBus;
import kotlin.Unit;
import unnamed.AndroidSchedulers;

/**
 * Base chat bubble that handles the send-status indicators, avatar click and long press, and the
 * long-press action popup.
 */
public class ChatMessageBaseView extends ChatBaseView implements View.OnLongClickListener {
    // Whether a message action popup is currently shown
    public static boolean popupShowing = false;
    @BindView(R.id.tq)
    public ProgressBar progressBar;
    @BindView(R.id.sq)
    public ImageView failImg;
    @BindView(R.id.y)
    public RoundedAvatarView avatarView;
    public PopupWindow popupWindow;
    public FriendChatItem friendChatItem;
    public OperateListener operateListener;

    public ChatMessageBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick(R.id.y)
    public void clickAvatar() {
        if (ClickFilter.isFastClick()) {
            return;
        }
        // A sender uid of 0 opens nothing. The last argument is true only for convType 0.
        if (message != null && message.getSenderUid() != 0) {
            ProfileNavigator.openProfile(getContext(), message.getSenderUid() + "", message.getConvType() == DPMessage.ConvType.PRIVATE);
        }
    }

    /**
     * Deletes through MessageSyncManager first, then calls onRemove on operateListener if one is
     * set.
     */
    public void deleteMessage() {
        ImClient.INSTANCE.deleteLocalMessage(message);
        if (operateListener != null) {
            operateListener.onRemove();
        }
    }

    public RoundedAvatarView getAvatarView() {
        return avatarView;
    }

    /**
     * Only group conversations (convType 1) with a known sender other than the current user get a
     * name. In that case the name view is filled and made visible.
     */
    public void bindNameView(VipNameView groupMemberName, TextView tvRole) {
        if (message.getConvType() == DPMessage.ConvType.DISCUSSION && message.getUser() != null && !message.isSelfSend()) {
            String userGroupName = NameFormatter.getGroupDisplayName(convTarget, message.getUser().getUid(), message.getUser().getNickname());
            UserInfo info = message.getUser().getUserInfo();
            groupMemberName.updateNameView(info.isVip(), info.isYearVip(), false, userGroupName, info.gender, info.getNameColors());
            groupMemberName.setVisibility(VISIBLE);
        }
    }

    /**
     * Reads friendChatItem.sendStatus: 0 hides both indicators, 1 shows the progress bar and 2
     * shows the failure icon. Any other value leaves visibility as it was.
     */
    public void updateSendStatus() {
        switch (friendChatItem.sendStatus) {
            case 0:
                progressBar.setVisibility(View.INVISIBLE);
                failImg.setVisibility(View.INVISIBLE);
                break;

            case 1:
                progressBar.setVisibility(View.VISIBLE);
                failImg.setVisibility(View.INVISIBLE);
                break;

            case 2:
                progressBar.setVisibility(View.INVISIBLE);
                failImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Uses the same 0/1/2 mapping as updateSendStatus, but reads message.getSentStatus(), and also
     * refreshes the avatar.
     */
    public void updateSentStatus() {
        switch (message.getSentStatus()) {
            case 0:
                progressBar.setVisibility(View.INVISIBLE);
                failImg.setVisibility(View.INVISIBLE);
                break;

            case 1:
                progressBar.setVisibility(View.VISIBLE);
                failImg.setVisibility(View.INVISIBLE);
                break;

            case 2:
                progressBar.setVisibility(View.INVISIBLE);
                failImg.setVisibility(View.VISIBLE);
                break;
        }

        DPFriend user = message.getUser();
        if (user != null) {
            UserInfo info = user.getUserInfo();
            avatarView.setUserInfo(info);
        }
        // INVISIBLE rather than GONE, so the hidden avatar still takes up its layout space.
        avatarView.setVisibility(message.isShowUserInfo() ? View.VISIBLE : View.INVISIBLE);
    }

    @OnLongClick(R.id.y)
    public boolean longClickAvatar() {
        // Returns false (not consumed) when the gate or operateListener forbids it. Otherwise the
        // long press is consumed, even when no event is posted.
        if (ClickFilter.isFastClick()) {
            return false;
        }
        if (operateListener != null && operateListener.canOperate()) {
            // An event is posted only for messages without a friendChatItem, sent by someone other
            // than the current user, in a group (convType 1). It carries that single sender.
            if (friendChatItem == null && message != null && message.getUser() != null) {
                if (TextUtils.equals(message.getUser().getUid(), UserInfoManager.instance.getUserId())) {
                    return true;
                }
                if (message.getConvType() != DPMessage.ConvType.DISCUSSION) {
                    return true;
                }
                List<String> uids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                uids.add(message.getUser().getUid());
                names.add(NameFormatter.getMentionName(convTarget, message.getUser().getUid(), message.getUser().getUserInfo().getNickname()));
                EventBus.getDefault().post(new LongClickAvatarEvent(1, uids, names));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Must stay paired with the EventBus unregister(this) in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A recall closes any open action popup.
     */
    public void onEventMainThread(MessageRecallEvent event) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean onLongClick(final View anchor) {
        // Returns false when the gate or operateListener blocks it. Otherwise returns true, even
        // when the message or its content is null and no popup is shown.
        if (ClickFilter.isFastClick()) {
            return false;
        }
        if (operateListener != null && operateListener.canOperate()) {
            if (message != null && message.getMsgContent() != null) {
                final Context ctx = getContext();
                View view = View.inflate(ctx, R.layout.T5, null);
                // Show and dismiss are overridden to keep the shared static popupShowing flag in
                // step with this popup.
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false) {
                    @Override
                    public void dismiss() {
                        popupShowing = false;
                        super.dismiss();
                    }

                    @Override
                    public void showAtLocation(View parent, int gravity, int x, int y) {
                        popupShowing = true;
                        super.showAtLocation(parent, gravity, x, y);
                    }
                };
                // Transparent background. Together with outside touch, this lets a touch outside
                // the popup dismiss it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(false);

                // Captured once when the popup opens. The revoke path checks isMessageRevocable
                // again at click time and again after confirmation, and shows a toast if it no
                // longer holds.
                final boolean canRevoke = message.isMessageRevocable();

                TextView tvAction0 = view.findViewById(R.id.qw);
                View dividerView = view.findViewById(R.id.UB);
                TextView tvAction1 = view.findViewById(R.id.Jx);
                final View dividerViewForward = view.findViewById(R.id.VB);
                final TextView tvActionForward = view.findViewById(R.id.Kx);
                // Forward starts hidden and is turned on below only for eligible messages.
                dividerViewForward.setVisibility(View.GONE);
                tvActionForward.setVisibility(View.GONE);
                // Action 0 copies for text and offers a purchase for emotion. It is hidden for
                // every other type.
                if (TextUtils.equals(message.getMsgType(), "text")) {
                    tvAction0.setVisibility(View.VISIBLE);
                    tvAction0.setText(ctx.getString(R.string.G1));
                    tvAction0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickInvoker.onClick(v)) {
                                return;
                            }
                            // Copies the text currently shown in the anchor's R.id.C6 view, not a
                            // field of the message model.
                            TextView contentTV = anchor.findViewById(R.id.C6);
                            String content = contentTV.getText().toString();
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText("text", content);
                            // 将ClipData内容放到系统剪贴板里。
                            if (cm != null) {
                                cm.setPrimaryClip(mClipData);
                                ToastHelper.INSTANCE.show(ctx, ctx.getString(R.string.m3));
                            }
                            // The popup is dismissed even when no clipboard service exists and
                            // nothing was copied.
                            popupWindow.dismiss();
                        }
                    });
                } else if (TextUtils.equals(message.getMsgType(), "emotion")) {
                    tvAction0.setVisibility(View.VISIBLE);
                    // Label R.string.q1 appears only for an EmotionMessage with a nonzero store
                    // id. Any other content gets R.string.r.
                    tvAction0.setText(message.getMsgContent() instanceof EmotionMessage && ((EmotionMessage) message.getMsgContent()).getStoreId() != 0 ? getContext().getString(R.string.q1) : getContext().getString(R.string.r));
                    tvAction0.setOnClickListener(new View.OnClickListener() {
                        private Unit confirmBuy(String id, Context ctx, Dialog dialog) {
                            dialog.dismiss();
                            ApiServiceProvider.INSTANCE.getService(EmojiStoreApi.class)
                                    .buyEmotion(id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseResponseObserver<BuyEmojiModel>() {
                                        @Override
                                        public void onSuccess(BuyEmojiModel result) {
                                            LiveEventBus.get(BuyEmotionEvent.class).post(new BuyEmotionEvent(result.getEmotionInfo()));
                                            ToastHelper.INSTANCE.show(ctx, ctx.getString(R.string.O));
                                            // The price arrives as a decimal string; it is parsed
                                            // and subtracted from the local gold count.
                                            UserInfoManager.instance.addGold(-Integer.parseInt(result.getEmotionInfo().getPrice()));
                                            ApiHolder.instance.refresh();
                                        }
                                    });
                            return null;
                        }

                        @Override
                        public void onClick(View v) {
                            if (ClickInvoker.onClick(v)) {
                                return;
                            }
                            // Returns without dismissing the popup when the content is not an
                            // EmotionMessage.
                            if (!(message.getMsgContent() instanceof EmotionMessage)) {
                                return;
                            }
                            // The store id is sent as its decimal string.
                            final String id = String.valueOf(((EmotionMessage) message.getMsgContent()).getStoreId());
                            CommonDialog.Builder builder = new CommonDialog.Builder(ctx).setStyle(1).content(2, ctx.getString(R.string.M), "");

                            builder.setCancelListener(dialog -> confirmBuy(id, ctx, dialog)).build().show();
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    tvAction0.setVisibility(View.GONE);
                }

                // Forward is offered only for text, image and emotion messages from someone else.
                if (!message.isSelfSend() && (TextUtils.equals(message.getMsgType(), "text")
                        || TextUtils.equals(message.getMsgType(), "image")
                        || TextUtils.equals(message.getMsgType(), "emotion"))) {
                    dividerViewForward.setVisibility(VISIBLE);
                    tvActionForward.setVisibility(VISIBLE);
                    tvActionForward.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickInvoker.onClick(v)) {
                                return;
                            }
                            // Without an operateListener nothing happens and the popup stays open.
                            if (operateListener != null) {
                                operateListener.onForward();
                                popupWindow.dismiss();
                            }
                        }
                    });
                }
                String msgType = message.getMsgType();
                // Gift and send_red_packet messages never get the revoke label or action, so
                // action 1 deletes them.
                boolean isCanNotDeleteMessage = msgType.equals("gift")
                        || msgType.equals("send_red_packet");

                // Label U9 when revoke applies and L1 otherwise. The click handler below tests the
                // same condition.
                tvAction1.setText(canRevoke && !isCanNotDeleteMessage ? ctx.getString(R.string.U9) : ctx.getString(R.string.L1));
                tvAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickInvoker.onClick(v)) {
                            return;
                        }
                        if (canRevoke && !isCanNotDeleteMessage) {
                            if (message.isMessageRevocable()) {
                                ShareDialogs.showTwoButtonDialog(ctx, ctx.getString(R.string.W9), null, ctx.getString(R.string.Q2), ctx.getString(R.string.l2),
                                        () -> {
                                            if (message.isMessageRevocable()) {
                                                ImClient.INSTANCE.recallMessage(message);
                                            } else {
                                                ToastHelper.INSTANCE.show(getContext(), getContext().getString(R.string.X9));
                                            }
                                        }, null);
                            } else {
                                ToastHelper.INSTANCE.show(getContext(), getContext().getString(R.string.X9));
                            }

                        } else {
                            deleteMessage();
                        }
                        // Dismissed after either path. For revoke, the confirm dialog is already
                        // up and the recall runs later from its callback.
                        popupWindow.dismiss();
                    }
                });

                if (tvAction0.getVisibility() == View.VISIBLE && tvAction1.getVisibility() == View.VISIBLE) {
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    dividerView.setVisibility(View.GONE);
                }

                // The popup is registered with PopupManager just before it is shown and cleared on
                // any dismiss.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        PopupManager.getInstance().clearCurrentPopup();
                    }
                });
                int[] leftTop = new int[2];
                anchor.getLocationInWindow(leftTop);
                PopupManager.getInstance().setCurrentPopup(popupWindow);
                // Puts the popup's left edge 66dp left of the anchor's horizontal center and its
                // top 65dp above the anchor's top. Example at density 3 with the anchor at x=100px
                // and 200px wide: x = 100 - (198 - 100) = 2, y = top - 195px.
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                        leftTop[0] - (DensityUtils.dp2px(ctx, 66.0f) - anchor.getWidth() / 2),
                        leftTop[1] - DensityUtils.dp2px(ctx, 65.0f));
            }
            return true;
        }
        return false;
    }


    @Override
    public void setData(DPMessage message) {
        // Status indicators and the avatar are refreshed after the base class stores the message.
        super.setData(message);
        updateSentStatus();
    }

    /**
     * Separate path for FriendChatItem data; only the send indicators are updated, not the avatar.
     */
    public void setData(FriendChatItem data) {
        friendChatItem = data;
        updateSendStatus();
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }


    /**
     * canOperate gates both long-press handlers; onRemove follows a delete and onForward follows
     * the forward action.
     */
    public interface OperateListener {
        public void onForward();

        public void onRemove();

        public boolean canOperate();
    }
}

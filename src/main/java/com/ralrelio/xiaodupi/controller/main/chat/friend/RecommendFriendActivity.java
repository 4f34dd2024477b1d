/*
 * Friend-picker screen built on FriendListActivity with editing, add, recall and group entries
 * turned off. It sends a chosen friend's profile as a RecommendFriendMessage into a conversation.
 * onCreate reads the recipient friend from the "data" bundle and the target id and conversation
 * type from extras. Picking a row opens a confirm dialog, and its confirm button, via
 * RecommendDialogConfig and ConfirmSendAction, calls sendRecommendation. That method checks the
 * recipient, builds and sends the message, and finishes the page from the send callbacks and from
 * a timer posted 1500 ms after sending.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.userPage.VipInfo;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.RecommendFriendMessage;
import com.ralrelio.xiaodupi.model.friend.CFriendListModel;

import java.util.Arrays;

import unnamed.DialogCommonContentTextBinding;
import unnamed.MessageSender;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendFriendActivity extends FriendListActivity {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Recipient read from the "data" bundle. When it is null, the friend and can-chat checks in
     * sendRecommendation are skipped.
     */
    public DPFriend friend;
    public int conversationType;
    /**
     * Never null: onCreate replaces a missing extra with an empty string.
     */
    public String targetId = "";
    /**
     * Holds the delayed finish; onDestroy clears its queue.
     */
    public Handler handler = new Handler();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static bridge called by ConfirmSendAction with the picked model and the dialog-dismiss
     * action.
     */
    public static final void sendRecommendationFor(RecommendFriendActivity activity, CFriendListModel model, Function0 action) {
        activity.sendRecommendation(model, action);
    }

    public final void sendRecommendation(CFriendListModel model, Function0<Unit> action) {
        // A known recipient must be a friend and allowed to chat. If either check fails, a toast
        // is shown and the method returns without sending and without invoking action.
        if (this.friend != null) {
            DPFriend currentFriend = this.friend;
            Intrinsics.checkNotNull(currentFriend);
            if (!currentFriend.isFriend()) {
                ToastHelper.INSTANCE.show(getString(R.string.not_friend_tip));
                return;
            }
            DPFriend currentFriend2 = this.friend;
            Intrinsics.checkNotNull(currentFriend2);
            if (!currentFriend2.isCanChat()) {
                ToastHelper.INSTANCE.show(getString(R.string.cannot_chat_tip));
                return;
            }
        }
        // Every card field is copied from the picked item's user info. A null user info fails
        // checkNotNull with an exception before anything is sent.
        UserInfo userInfo = model.getUserInfo();
        Intrinsics.checkNotNull(userInfo);
        String nickName = userInfo.nickName;
        UserInfo userInfo2 = model.getUserInfo();
        Intrinsics.checkNotNull(userInfo2);
        Long uidValue = Long.valueOf(userInfo2.getUid());
        Intrinsics.checkNotNullExpressionValue(uidValue, "java.lang.Long.valueOf(item.userInfo!!.getUid())");
        long uid = uidValue;
        UserInfo userInfo3 = model.getUserInfo();
        Intrinsics.checkNotNull(userInfo3);
        int gender = userInfo3.gender;
        UserInfo userInfo4 = model.getUserInfo();
        Intrinsics.checkNotNull(userInfo4);
        VipInfo vipInfo = userInfo4.vipInfo;
        UserInfo userInfo5 = model.getUserInfo();
        Intrinsics.checkNotNull(userInfo5);
        String avatar = userInfo5.avatar;
        UserInfo userInfo6 = model.getUserInfo();
        Intrinsics.checkNotNull(userInfo6);
        String avatarBorder = userInfo6.avatarBorder;
        UserInfo userInfo7 = model.getUserInfo();
        Intrinsics.checkNotNull(userInfo7);
        String birthday = userInfo7.getBirthday();
        UserInfo userInfo8 = model.getUserInfo();
        Intrinsics.checkNotNull(userInfo8);
        // The card carries the picked user's nickname, uid, gender, VIP info, avatar, avatar
        // border, birthday and colourful nickname.
        RecommendFriendMessage recommendMessage = RecommendFriendMessage.obtain(nickName, uid, gender, vipInfo, avatar, avatarBorder, birthday, userInfo8.getColorfulNickname());
        // The message is addressed by the intent's target id and conversation type, not by the
        // recipient friend object.
        DPMessage message = DPMessage.obtain(this.targetId, this.conversationType, recommendMessage);
        Intrinsics.checkNotNullExpressionValue(message, "message");
        // The sender is the signed-in user, so UserInfoManager must already hold user info.
        UserInfo selfInfo = UserInfoManager.INSTANCE.getUserInfo();
        Intrinsics.checkNotNull(selfInfo);
        message.setUser(new DPFriend(selfInfo));
        MessageSender.with(this).setCallback(new MessageSender.ShareResultCallback() {
            @Override
            public void onSendFailed(int code, String errorMessage) {
                // The caller's action runs first, before any toast.
                action.invoke();
                // Shows the server message if there is one, otherwise not_friend_tip for code 4.
                // Both error and success set result -1 and finish.
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastHelper.INSTANCE.showWithContext(RecommendFriendActivity.this, errorMessage);
                } else if (code == 4) {
                    ToastHelper.INSTANCE.showWithContext(RecommendFriendActivity.this, getString(R.string.not_friend_tip));
                }
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onSendSucceeded() {
                action.invoke();
                ToastHelper.INSTANCE.showWithContext(RecommendFriendActivity.this, getString(R.string.recommend_sent));
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onSendProgress(DPMessage sentMessage, int progress) {
            }
        }).send(message);
        // Finishes after 1500 ms whether or not a send callback has arrived. Removing pending
        // callbacks in onDestroy keeps this from running after the page is destroyed.
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    public boolean canEditFriends() {
        return false;
    }

    @Override
    public void onItemSelectChanged(CFriendListModel item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        new CommonDialog.Builder(this).setStyle(1).setContentHandler(0, new Function1() {
            public Object invoke(Object obj) {
                invoke((ViewBinding) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(ViewBinding binding) {
                Intrinsics.checkNotNullParameter(binding, "it");
                // The cast assumes content handler type 0 supplies a
                // DialogCommonContentTextBinding; any other binding throws ClassCastException.
                TextView textView = ((DialogCommonContentTextBinding) binding).tvText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvText");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String tipFormat = getString(R.string.recommand_tip);
                Intrinsics.checkNotNullExpressionValue(tipFormat, "getString(R.string.recommand_tip)");
                Object[] args = new Object[1];
                UserInfo userInfo = item.getUserInfo();
                // An item without user info puts null into the tip's format arguments.
                args[0] = userInfo != null ? userInfo.getNickname() : null;
                String format = String.format(tipFormat, Arrays.copyOf(args, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                textView.setText(format);
            }
        }).setCancelable(false).configConfirm(new RecommendDialogConfig(this, item)).build().show();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundleExtra = getIntent().getBundleExtra("data");
        // A missing bundle or key leaves friend null, which turns off the recipient checks.
        this.friend = bundleExtra != null ? (DPFriend) bundleExtra.getParcelable("ExtraRecommendFriend") : null;
        String stringExtra = getIntent().getStringExtra("target_id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.targetId = stringExtra;
        // Defaults to 0 when the extra is absent.
        this.conversationType = getIntent().getIntExtra("conversation_type", 0);
    }

    public void onDestroy() {
        super.onDestroy();
        // Drops the pending 1500 ms finish if the page is destroyed first.
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    @Override
    public boolean shouldLoadRecallList() {
        return false;
    }

    @Override
    public boolean showAddButton() {
        return false;
    }

    @Override
    public boolean showCreateDiscussionEntry() {
        return false;
    }

    @Override
    public boolean showDiscussionGroupEntry() {
        return false;
    }

    @Override
    public boolean showFriendRequestEntry() {
        return false;
    }
}

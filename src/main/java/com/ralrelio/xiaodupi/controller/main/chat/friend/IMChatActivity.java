/*
 * Runs the chat screen for one private or discussion conversation. The list `items` mixes
 * DPMessage rows with Date separators, ChatFold and ChatNotice rows, and the inner MessageAdapter
 * renders it below a single header view. History pages from HistoryMessageFetcher and EventBus
 * events for new, sent, updated, recalled and deleted messages all pass through appendMessages or
 * edit `items` in place. Outgoing text, emoji, images, voice and red packets from the keyboard
 * provider, input view, dialogs and activity results become DPMessage objects. Each one goes
 * through sendMessage, which checks chat permission and then hands it to MessageSender.
 * dispatchTouchEvent splits gestures into a sideways slide that closes the screen and a top pull
 * that loads older history; onDestroy clears the unread count, saves the draft and posts
 * ExitChatActivityEvent.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.event.NetworkStateChageEvent;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ChoiceMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.CommandMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.DiscussionNotifyMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.EmotionMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.SendRedPacketMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.TextMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.VoiceMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.common.MentionedInfo;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.gift.GiftMessage;
import com.ralrelio.xiaodupi.controller.im.utils.HistoryMessageFetcher;
import com.ralrelio.xiaodupi.controller.main.chat.dialog.RedPacketReceiveDialog;
import com.ralrelio.xiaodupi.controller.main.chat.dialog.RedPacketSendDialog;
import com.ralrelio.xiaodupi.controller.main.chat.redpacket.ReceiveRedPacketDetailActivity;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatBaseView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatFoldMessageView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatImageBaseView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatImageRightView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatMessageBaseView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatRecallMessageView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatTimeView;
import com.ralrelio.xiaodupi.controller.main.mine.view.ShowHpView;
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatSentGiftDialog;
import com.ralrelio.xiaodupi.model.chat.ChatFold;
import com.ralrelio.xiaodupi.model.chat.ChatNotice;
import com.ralrelio.xiaodupi.model.chat.IMConversationTarget;
import com.ralrelio.xiaodupi.model.chat.IMReportItem;
import com.ralrelio.xiaodupi.model.chat.RedPacketInfo;
import com.ralrelio.xiaodupi.model.chat.UserReceiveInfo;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;
import com.ralrelio.xiaodupi.model.event.DeleteFriendEvent;
import com.ralrelio.xiaodupi.model.event.PickEmotionNotifyEvent;
import com.ralrelio.xiaodupi.model.event.SendVoiceMessageEvent;
import com.ralrelio.xiaodupi.model.event.im.DiscussionUpdateEvent;
import com.ralrelio.xiaodupi.model.event.im.ExitChatActivityEvent;
import com.ralrelio.xiaodupi.model.event.im.GetChatRedPacketInfoEvent;
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent;
import com.ralrelio.xiaodupi.model.event.im.JumpToRedPacketDetailEvent;
import com.ralrelio.xiaodupi.model.event.im.LongClickAvatarEvent;
import com.ralrelio.xiaodupi.model.event.im.MessageDeleteEvent;
import com.ralrelio.xiaodupi.model.event.im.MessageRecallEvent;
import com.ralrelio.xiaodupi.model.event.im.MessageSentEvent;
import com.ralrelio.xiaodupi.model.event.im.MessageUpdateEvent;
import com.ralrelio.xiaodupi.model.event.im.NewMessageEvent;
import com.ralrelio.xiaodupi.model.event.im.SelectChatChoiceEvent;
import com.ralrelio.xiaodupi.model.event.im.SendMessageEvent;
import com.ralrelio.xiaodupi.model.event.im.UpdateRedPacketStateEvent;
import com.ralrelio.xiaodupi.model.event.im.VoiceMsgPlayFinishEvent;
import com.ralrelio.xiaodupi.model.event.im.VoiceMsgPlayStartEvent;
import com.ralrelio.xiaodupi.model.mine.ReceivedGift;
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText;
import com.ralrelio.xiaodupi.model.picker.Photo;
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage;
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog;
import com.ralrelio.xiaodupi.view.keyboard.ChsIntelligentInputView;
import com.ralrelio.zztcp.ZLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityImChatBinding;
import unnamed.SentGift;
import unnamed.EmoticonData;
import unnamed.ChatBaseActivity;
import unnamed.ChatHelper;
import unnamed.CommonKeyboardProvider;
import unnamed.ProfileNavigator;
import unnamed.ChannelUtil;
import unnamed.InitDataManager;
import unnamed.ClickInvoker;
import unnamed.ClickFilter;
import unnamed.ClickInvoker;
import unnamed.DateFormatter;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.HistoryCallback;
import unnamed.ErrorHandler;
import unnamed.SuccessCallback;
import unnamed.ImageUtils2;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;
import unnamed.Logger;
import unnamed.MessageQueue;
import unnamed.MessageSender;
import unnamed.ImClient;
import unnamed.NetworkUtil;
import unnamed.OnTipClickListener;
import unnamed.ForbiddenFilter;
import unnamed.PhotoBrowserInfo;
import unnamed.PickModel;
import unnamed.PreferenceUtils;
import unnamed.ReadStatusCallback;
import unnamed.SelectSendGiftMemberDialog;
import unnamed.ReportHelper;
import unnamed.SoundPlayer;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.ToastHelper;
import unnamed.PopupManager;
import unnamed.UserInfoManager;
import unnamed.GuideViewUtil;
import unnamed.VoiceConfig;
import unnamed.AudioPlayer;
import unnamed.DrawableLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import de.greenrobot.event.EventBus;
import kotlin.Unit;

/**
 * Routed at "/chs/IMChat" and started with the "conversation_type" and "target_id" extras. It also
 * listens for image taps, tip clicks, send results, voice input and gift dialogs through the
 * interfaces it implements.
 */
@Route(path = "/chs/IMChat")
public class IMChatActivity extends ChatBaseActivity implements ChatImageBaseView.OnImageMessageClickListener,
        OnTipClickListener, MessageSender.ShareResultCallback, ChsIntelligentInputView.VoiceInputListener,
        ChatSentGiftDialog.SendGiftListener {
    /**
     * Static flag that onCreate resets to false; no other code in this class writes it.
     */
    public static boolean sConversationOpen;
    /**
     * Id of the voice message now playing. The recall handler compares against it to stop
     * playback, and onCreate resets it to an empty string.
     */
    public static String sPlayingMessageId = "";
    public RelativeLayout headerLoadingLayout;
    public TextView headerText;
    public TextView headerHintText;
    public View headerView;
    /**
     * Current user wrapped as a DPFriend in onCreate. sendMessage attaches it to every outgoing
     * message, and NewMessageEvent uses it when the sender uid equals the current user's uid.
     */
    public DPFriend selfUser;
    /**
     * Describes the open chat. Conversation type 0 is treated as private, with the target cast to
     * DPFriend; type 1 is a discussion, with the target cast to DPDiscussion where reports need
     * it.
     */
    public IMConversationTarget conversationTarget;
    /**
     * Stored conversation from ImClient, which may be null. appendMessages reads its last local id
     * and unread count to decide which incoming gifts to queue for animation.
     */
    public DPConversation conversation;
    public MessageAdapter messageAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Cleared together with hiding menuLayout when either menu entry is tapped.
     */
    public boolean menuShowing;
    // 未读消息数
    public int newMessageCount;
    public RedPacketReceiveDialog redPacketReceiveDialog;
    /**
     * Re-entry guard for loadHistoryAround, so only one history request runs at a time. Both the
     * result and the error callbacks reset it.
     */
    public boolean historyLoading;
    public HistoryMessageFetcher historyFetcher;
    public MessageSender messageSender;
    public CommonKeyboardProvider keyboardProvider;
    public RedPacketSendDialog redPacketSendDialog;
    /**
     * Single list shared by reference with MessageAdapter. Any code that changes it must notify
     * the adapter afterwards. Adapter positions equal list indexes plus the header count, which is
     * one.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * True once the server reports no older history. It stops both the scroll-idle and the
     * pull-gesture history loads, and getHeaderVisible returns it.
     */
    public boolean noMoreHistory = false;
    /**
     * Holds the isGreater flag from the previous history result and is passed into the next
     * getHistoryMessage call.
     */
    public boolean loadFromStart = false;
    // 聊天窗口自动滑动
    public boolean autoScroll = true;
    /**
     * Gift animations waiting to play. appendMessages fills it and plays it 500 ms later, then
     * replaces it with an empty list.
     */
    public ArrayList<ReceivedGift> pendingGifts = new ArrayList<>();
    public boolean extraFlag = false;
    /**
     * Unread incoming messages that need a read receipt, kept in list order. New pages go at the
     * end and history pages at the front. The voice-finish handler walks it to auto-play the next
     * message.
     */
    public ArrayList<DPMessage> unreadMessages = new ArrayList<>();
    public boolean firstLoad = true;
    /**
     * Set after each history page arrives and cleared before a pull-triggered load. Together with
     * the visible message count, it gates the pull gesture.
     */
    public boolean historyLoaded = false;
    // 是否需要更新消息已读状态
    public Boolean needUpdateReadStatus = Boolean.TRUE;
    /**
     * Set by onExit after it releases the keyboard provider, so onDestroy does not release it a
     * second time.
     */
    public boolean keyboardReleased = false;
    // 折叠判断的基准时间
    public long foldBaseTime = 0L;
    /**
     * Ensures that at most one ChatFold row is ever inserted at the top of `items`.
     */
    public boolean foldAdded = false;
    /**
     * First message of the most recent non-empty filtered batch. The fold row passes it as
     * "last_message" to the fold message screen.
     */
    public DPMessage firstLoadedMessage = null;
    // 用户是否仍然有权限发送聊天信息
    public boolean canChat = true;
    /**
     * File path reported by the keyboard's camera option. The request 101 result sends it as a
     * full-size image.
     */
    public String cameraPhotoPath = "";
    /**
     * Target of the unread badge; jumpToFirstUnread loads history up to this message.
     */
    public DPMessage firstUnreadMessage = null;
    /**
     * Decided on ACTION_DOWN. When true, the rest of the gesture goes straight to the normal
     * dispatch, without any slide or pull handling.
     */
    public boolean touchInInput = false;

    /**
     * Returns Unit as null so it can serve as a Kotlin-style dialog callback.
     */
    public static Unit dismissDialog(Dialog dialog) {
        dialog.dismiss();
        return null;
    }

    /**
     * Keeps the message for jumpToFirstUnread and shows the count on the unread badge.
     */
    private void showUnreadBadge(DPMessage msg, int count) {
        firstUnreadMessage = msg;
        binding.unreadTip.setData(count);
        binding.unreadTip.setVisibility(View.VISIBLE);
    }

    /**
     * Callback from the first-unread query. The badge appears only for more than 15 unread with a
     * known message: a count of 16 shows it, 15 does not. The UI change is posted with
     * runOnUiThread because the callback thread is not guaranteed.
     */
    private void onHistoryUnreadFound(int count, DPMessage msg) {
        Logger.d("test_msg", "count:" + count + "msg:" + msg);
        if (count > 15 && msg != null) {
            runOnUiThread(() -> showUnreadBadge(msg, count));
        }
    }

    /**
     * Closing the gift dialog also closes the keyboard or tab panel that opened it.
     */
    private void onGiftDialogDismissed() {
        binding.keyboardView.dismissKeyboardOrTab();
    }

    /**
     * Opens a new gift dialog each time, tagged with the conversation type and target id. This
     * activity receives its send and member-selection callbacks.
     */
    private Unit showGiftDialog(View view) {
        // 赠送礼物
        ChatSentGiftDialog chatSentGiftDialog = new ChatSentGiftDialog();
        chatSentGiftDialog.setSourceInfo(conversationTarget.getConvType(), conversationTarget.getTargetId());
        chatSentGiftDialog.setListener(this);
        chatSentGiftDialog.setDismissListener(() -> onGiftDialogDismissed());
        chatSentGiftDialog.show(getSupportFragmentManager(), "ChatSentGiftDialog");
        return null;
    }

    private void onRedPacketDialogDismissed() {
        binding.keyboardView.dismissKeyboardOrTab();
    }

    /**
     * Does nothing when chat is forbidden. The send dialog is created once and reused, but its
     * chat info and listeners are set again on every open. After a successful send it dismisses
     * and posts a red packet message with the entered price and text.
     */
    private Unit showRedPacketSendDialog(View view) {
        if (ForbiddenFilter.INSTANCE.forbidden("chat", true)) {
            return null;
        }
        if (redPacketSendDialog == null) {
            redPacketSendDialog = new RedPacketSendDialog();
        }
        redPacketSendDialog.setChatInfo(conversationTarget.getConvType(), conversationTarget.getTargetId());
        redPacketSendDialog.setListener(new RedPacketSendDialog.RedPacketSendListener() {
            @Override
            public void onCancel() {
                getRedPacketSendDialog(IMChatActivity.this).dismiss();
            }

            @Override
            public void onSendSuccess(String price, String message) {
                getRedPacketSendDialog(IMChatActivity.this).dismiss();
                IMChatActivity.this.sendRedPacket(price, message);
            }
        });
        redPacketSendDialog.setDismissListener(() -> onRedPacketDialogDismissed());
        redPacketSendDialog.show(getSupportFragmentManager(), "RedPacketSendDialog");
        return null;
    }

    /**
     * Static entry point used by the Runnable that onCreate posts, so initKeyboard runs after the
     * first layout pass.
     */
    public static void setupKeyboard(IMChatActivity iMChatActivity) {
        iMChatActivity.initKeyboard();
    }

    /**
     * Opens the friend recommendation screen when chat is not forbidden. A DPFriend target is also
     * passed as a parcelable inside a "data" bundle; after starting, the keyboard or tab panel is
     * closed.
     */
    private Unit openRecommendFriend(View view) {
        if (ForbiddenFilter.INSTANCE.forbidden("chat", true)) {
            return null;
        }
        Intent intent = new Intent(this, RecommendFriendActivity.class);
        if (conversationTarget.getTarget() instanceof DPFriend) {
            DPFriend target = (DPFriend) conversationTarget.getTarget();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ExtraRecommendFriend", target);
            intent.putExtra("data", bundle);
        }
        intent.putExtra("target_id", conversationTarget.getTargetId());
        intent.putExtra("conversation_type", conversationTarget.getConvType());
        startActivity(intent);
        binding.keyboardView.dismissKeyboardOrTab();
        return null;
    }

    /**
     * Static accessors and setters from here on let the anonymous callbacks read and write this
     * activity's fields. Each setter returns the value it stored.
     */
    public static boolean getCanChat(IMChatActivity iMChatActivity) {
        return iMChatActivity.canChat;
    }

    public static List getItems(IMChatActivity iMChatActivity) {
        return iMChatActivity.items;
    }

    /**
     * Tapping the title lets the conversation target decide what to open.
     */
    private void onTitleClick(View view) {
        conversationTarget.clickConversationTitle(this);
    }

    public static boolean setCanChat(IMChatActivity iMChatActivity, boolean canChat) {
        iMChatActivity.canChat = canChat;
        return canChat;
    }

    public static ArrayList getPendingGifts(IMChatActivity iMChatActivity) {
        return iMChatActivity.pendingGifts;
    }

    /**
     * Opens the target's profile and closes the top menu.
     */
    private void onMenuActionClick(View view) {
        ProfileNavigator.openProfile(this, conversationTarget.getTargetId(), true);
        binding.menuLayout.setVisibility(View.GONE);
        menuShowing = false;
    }

    public static ArrayList setPendingGifts(IMChatActivity iMChatActivity, ArrayList arrayList) {
        iMChatActivity.pendingGifts = arrayList;
        return arrayList;
    }

    /**
     * Static bridge into appendMessages, used by the history callbacks on the UI thread.
     */
    public static void addMessages(IMChatActivity iMChatActivity, boolean fromStart, List list, boolean showHeader) {
        iMChatActivity.appendMessages(fromStart, list, showHeader);
    }

    /**
     * Reports the target with no completion callback and closes the menu.
     */
    private void onMenuReportClick(View view) {
        conversationTarget.reportUser(this, null);
        binding.menuLayout.setVisibility(View.GONE);
        menuShowing = false;
    }

    public static void scrollToMessage(IMChatActivity iMChatActivity, long localId, boolean smooth) {
        iMChatActivity.scrollToLocalMessage(localId, smooth);
    }

    public static boolean setLoadFromStart(IMChatActivity iMChatActivity, boolean loadFromStart) {
        iMChatActivity.loadFromStart = loadFromStart;
        return loadFromStart;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static boolean setHistoryLoading(IMChatActivity iMChatActivity, boolean historyLoading) {
        iMChatActivity.historyLoading = historyLoading;
        return historyLoading;
    }

    /**
     * Read by the fold row's click handler to hand the first loaded message to the fold screen.
     */
    public static DPMessage getFirstLoadedMessage(IMChatActivity iMChatActivity) {
        return iMChatActivity.firstLoadedMessage;
    }

    /**
     * Text chosen from the keyboard's photo-text panel is sent as a TextMessage that carries the
     * text id.
     */
    private Unit sendPhotoText(PhotoText photoText) {
        sendMessage(DPMessage.obtain(conversationTarget.getTargetId(), conversationTarget.getConvType(),
                TextMessage.obtain(photoText.getText(), photoText.getTextId())));
        return null;
    }

    public static void resendMessage(IMChatActivity iMChatActivity, DPMessage dPMessage) {
        iMChatActivity.sendMessage(dPMessage);
    }

    /**
     * Static bridge into removeMessage, used by the message view's remove action. The position it
     * receives is an index into `items`.
     */
    public static void removeMessageFromAdapter(IMChatActivity iMChatActivity, int position, DPMessage dPMessage) {
        iMChatActivity.removeMessage(position, dPMessage);
    }

    /**
     * Wraps the chosen emoji in an EmotionMessage and sends it to the current target.
     */
    private Unit sendEmotion(EmojiInfo emojiInfo) {
        EmotionMessage emotionMessage = EmotionMessage.obtain(emojiInfo);
        sendMessage(DPMessage.obtain(conversationTarget.getTargetId(), conversationTarget.getConvType(), emotionMessage));
        return null;
    }

    public static LinearLayoutManager getLayoutManager(IMChatActivity iMChatActivity) {
        return iMChatActivity.layoutManager;
    }

    public static RedPacketReceiveDialog getRedPacketReceiveDialog(IMChatActivity iMChatActivity) {
        return iMChatActivity.redPacketReceiveDialog;
    }

    /**
     * Sends each picked item separately. A GalleryImage becomes a gallery ImageMessage, a Photo is
     * sent by path through sendImage as not full size, and any other PickModel is skipped.
     */
    private Unit sendGalleryImages(List images) {
        for (PickModel pickImage : (List<PickModel>) images) {
            if (pickImage instanceof GalleryImage) {
                ImageMessage imageMsg = ImageMessage.obtainGalleryImage((GalleryImage) pickImage);
                sendMessage(DPMessage.obtain(conversationTarget.getTargetId(), conversationTarget.getConvType(), imageMsg));
                continue;
            }
            if (pickImage instanceof Photo) {
                sendImage(((Photo) pickImage).path, false);
            }
        }
        return null;
    }

    public static RedPacketReceiveDialog setRedPacketReceiveDialog(IMChatActivity iMChatActivity,
            RedPacketReceiveDialog redPacketReceiveDialog) {
        iMChatActivity.redPacketReceiveDialog = redPacketReceiveDialog;
        return redPacketReceiveDialog;
    }

    public static void showRedPacketDetail(IMChatActivity iMChatActivity, String redPacketId) {
        iMChatActivity.openRedPacketDetail(redPacketId);
    }

    /**
     * Only stores the path; the photo is sent when the camera result arrives in onActivityResult.
     */
    private Unit saveCameraPath(String path) {
        cameraPhotoPath = path;
        return null;
    }

    public static RedPacketSendDialog getRedPacketSendDialog(IMChatActivity iMChatActivity) {
        return iMChatActivity.redPacketSendDialog;
    }

    /**
     * Returns noMoreHistory. The scroll listener loads more history only while this is false.
     */
    public static boolean getHeaderVisible(IMChatActivity iMChatActivity) {
        return iMChatActivity.noMoreHistory;
    }

    /**
     * With smart input enabled and not on the cheese flavor, text is sent together with its input
     * items and no empty check. Otherwise blank text shows a toast, and mentions get type 1 unless
     * the only uid is 0, which gives type 0. For example, [0] gives type 0, while [0, 5] or [7]
     * give type 1. The uids are read as Long.
     */
    private Unit sendText(String text, List chsItems, List mentionUids) {
        DPMessage message;
        if (InitDataManager.instance.isChsInputEnabled() && !ChannelUtil.isCheeseFlavor()) {
            message = DPMessage.obtain(conversationTarget.getTargetId(), conversationTarget.getConvType(),
                    TextMessage.obtainChs(text, chsItems));
        } else {
            if (TextUtils.isEmpty(text.trim())) {
                ToastHelper.INSTANCE.show(getString(R.string.I4));
                return null;
            }
            TextMessage textMessage = TextMessage.obtainCustomText(text);
            if (mentionUids.size() > 0) {
                MentionedInfo info = new MentionedInfo();
                info.setUids(mentionUids);
                info.setMentionedType(1);
                if (mentionUids.size() == 1 && ((Long) mentionUids.get(0)).longValue() == 0L) {
                    info.setMentionedType(0);
                }
                textMessage.setMentionedInfo(info);
            }
            message = DPMessage.obtain(conversationTarget.getTargetId(), conversationTarget.getConvType(), textMessage);
        }
        sendMessage(message);
        return null;
    }

    public static boolean setHistoryLoaded(IMChatActivity iMChatActivity, boolean historyLoaded) {
        iMChatActivity.historyLoaded = historyLoaded;
        return historyLoaded;
    }

    public static void loadMoreHistory(IMChatActivity iMChatActivity) {
        iMChatActivity.loadJustHistory();
    }

    /**
     * Only discussions (type 1) open the member picker. Its result comes back to onActivityResult
     * under request code 300.
     */
    private Unit mentionMember() {
        if (conversationTarget.getConvType() == 1) {
            ARouter.getInstance().build("/chs/GroupMentionMemberActivity")
                    .withString("discussionId", conversationTarget.getTargetId())
                    .navigation(this, 300);
        }
        return null;
    }

    public static boolean setAutoScroll(IMChatActivity iMChatActivity, boolean autoScroll) {
        iMChatActivity.autoScroll = autoScroll;
        return autoScroll;
    }

    public static MessageAdapter getMessageAdapter(IMChatActivity iMChatActivity) {
        return iMChatActivity.messageAdapter;
    }

    /**
     * Submits the choice before closing the confirmation dialog.
     */
    private Unit confirmChoice(SelectChatChoiceEvent event, Dialog dialog) {
        submitChoice(event);
        dialog.dismiss();
        return null;
    }

    public static void refreshUnreadBadge(IMChatActivity iMChatActivity) {
        iMChatActivity.updateNewMessageTip();
    }

    public static DPMessage findLocalMessage(IMChatActivity iMChatActivity, long localId) {
        return iMChatActivity.findMessageByLocalId(localId);
    }

    /**
     * Sets the confirm button label and redraws the choice message. It serves as the configConfirm
     * hook of the choice dialog.
     */
    private Unit showChoiceHint(DPMessage msg, EmoticonData buttonConfig) {
        buttonConfig.setText(getString(R.string.s1));
        refreshMessageView(msg);
        return null;
    }

    public static Unit closeDialog(Dialog dialog) {
        dialog.dismiss();
        return null;
    }

    /**
     * Closes the screen, then clears the local conversation with the third flag set to true.
     */
    private void finishAndDeleteConversation() {
        finish();
        ImClient.INSTANCE.clearConversation(conversationTarget.getConvType(), conversationTarget.getTargetId(), true);
    }

    /**
     * Hands reportUser a callback that finishes this screen and clears the conversation, then
     * dismisses the dialog.
     */
    private Unit reportAndLeave(Dialog dialog) {
        conversationTarget.reportUser(this, () -> finishAndDeleteConversation());
        dialog.dismiss();
        return null;
    }

    /**
     * Only relabels the confirm button of the report dialog.
     */
    private Unit showReportHint(EmoticonData buttonConfig) {
        buttonConfig.setText(getString(R.string.s1));
        return null;
    }

    /**
     * When true, the loading row turns INVISIBLE, so the header keeps its height; when false, it
     * shows the loading text. The hint text is hidden in both cases.
     */
    public final void setHeaderVisible(boolean noMoreHistory) {
        this.noMoreHistory = noMoreHistory;
        if (noMoreHistory) {
            headerLoadingLayout.setVisibility(View.INVISIBLE);
            headerHintText.setVisibility(View.GONE);
        } else {
            headerHintText.setVisibility(View.GONE);
            headerLoadingLayout.setVisibility(View.VISIBLE);
            headerText.setText(getString(R.string.h2));
        }
    }

    /**
     * Used as the configConfirm hook of the private report dialog; despite the name, it only sets
     * the button text.
     */
    public Unit onReportError(EmoticonData buttonConfig) {
        showReportHint(buttonConfig);
        return null;
    }

    /**
     * Connects the title, menu, back button and the input view's gift, red packet and recommend
     * buttons to their handlers.
     */
    public final void initListeners() {
        binding.titleView.setOnClickListener(view -> onTitleClick(view));
        binding.menuOption.setOnClickListener(view -> onMenuActionClick(view));
        binding.menuReport.setOnClickListener(view -> onMenuReportClick(view));
        binding.backButton.setOnClickListener(view -> onBackClick(view));
        binding.inputView.setClickGiftListener(view -> onGiftClick(view));
        binding.inputView.setClickRedPacketListener(view -> onRedPacketClick(view));
        binding.inputView.setClickRecommendListener(view -> onRecommendClick(view));
    }

    /**
     * 发送语音消息
     */
    public void sendVoiceMessage(String localPath, int duration) {
        VoiceMessage msgVoice = VoiceMessage.obtain(localPath, duration);
        sendMessage(DPMessage.obtain(conversationTarget.getTargetId(), conversationTarget.getConvType(), msgVoice));
    }

    /**
     * Runs after layout through a posted runnable. The keyboard provider is keyed by "chat_" plus
     * the user id, and its text, emoji, photo and camera callbacks lead into the send helpers. The
     * provider is attached to both the keyboard view and the input view, and both views are
     * registered for scrolling. For a DPFriend target, a non-friend disables input with one
     * message; a friend who cannot chat disables it with another; a friend who can chat returns
     * early and leaves input enabled.
     */
    public final void initKeyboard() {
        (keyboardProvider = new CommonKeyboardProvider(getSupportFragmentManager(), this, "chat_" + UserInfoManager.instance.getUserId()))
                .setTextListener(photoText -> onPhotoTextSelected(photoText));
        keyboardProvider.setEmojiListener(emojiInfo -> onEmojiSelected(emojiInfo));
        keyboardProvider.setPhotoListListener(images -> onGallerySelected(images));
        keyboardProvider.setCameraPathListener(path -> onCameraPathSelected(path));
        keyboardProvider.enableChat();
        binding.keyboardView.attachProvider(keyboardProvider);
        keyboardProvider.setCompleteText("\u53d1\u9001");
        binding.inputView.setChatKeyboardProvider(keyboardProvider);
        binding.inputView.refreshProvider();
        binding.keyboardView.setKeyboardTab(binding.inputView);
        binding.keyboardView.addScrollableViews(binding.inputView, binding.recyclerView);
        binding.inputView.setOnInputComplete((text, chsItems, mentionUids) -> onTextSent(text, chsItems, mentionUids));
        binding.inputView.setOnMentionInput(() -> onMentionInput());
        binding.inputView.setonChsInputViewListener(this);
        // A chat opened for the first time has no stored conversation, only possibly a draft.
        String draft = ImClient.INSTANCE.getConversationId(conversationTarget.getConvType(), conversationTarget.getTargetId());
        // An empty or null value leaves the input untouched.
        if (!TextUtils.isEmpty(draft)) {
            binding.inputView.setDraft(draft);
        }
        if (conversationTarget.getTarget() != null && conversationTarget.getTarget() instanceof DPFriend) {
            if (!((DPFriend) conversationTarget.getTarget()).isFriend()) {
                // 不是好友，不能聊天
                binding.keyboardView.setDisableString(getString(R.string.M1));
            } else {
                // Returning here skips the disable message for a friend who may chat.
                if (((DPFriend) conversationTarget.getTarget()).isCanChat()) {
                    return;
                }
                ZLog.logI("Chat", "user cannot chat:" + ((DPFriend) conversationTarget.getTarget()).getUid());
                binding.keyboardView.setDisableString(getString(R.string.t1));
            }
        }
    }

    /**
     * 加载更多聊天消息
     */
    public final void loadJustHistory() {
        if (items.size() > 1) {
            DPMessage currentMsg = null;
            for (Object msgObj : items) {
                if (msgObj instanceof DPMessage) {
                    currentMsg = (DPMessage) msgObj;
                    break;
                }
            }
            if (currentMsg != null) {
                loadHistoryAround(currentMsg);
            }
        }
    }

    /**
     * State 1 of the slide hides the soft keyboard before the page moves.
     */
    @Override
    public void onSlideStateChanged(int state, float progress) {
        super.onSlideStateChanged(state, progress);
        if (state == 1) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    /**
     * Creates the layout manager and the adapter over the shared `items`, then adds the header
     * that holds the loading row. Adapter position 0 is therefore the header, and every item index
     * shifts by one.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initRecyclerView() {
        headerView = getLayoutInflater().inflate(R.layout.a8, null);
        LinearLayoutManager manager = layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        MessageAdapter adapter = messageAdapter = new MessageAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        messageAdapter.addHeaderView(headerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Work happens only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisible = getLayoutManager(IMChatActivity.this).findFirstVisibleItemPosition();
                    // Header visible at position 0 while older history still exists means the user
                    // reached the top, so another page is requested.
                    if (firstVisible == 0 && !getHeaderVisible(IMChatActivity.this)) {
                        setHistoryLoaded(IMChatActivity.this, false);
                        loadMoreHistory(IMChatActivity.this);
                    }
                    // The list counts as at the bottom only when the very last adapter item is
                    // visible; the new-message tip is then updated to match.
                    setAutoScroll(IMChatActivity.this, getLayoutManager(IMChatActivity.this).findLastVisibleItemPosition()
                            == getMessageAdapter(IMChatActivity.this).getItemCount() - 1);
                    refreshUnreadBadge(IMChatActivity.this);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The header's loading row stays hidden until setHeaderVisible runs with the first history
        // result.
        headerLoadingLayout = (RelativeLayout) headerView.findViewById(R.id.Cg);
        headerText = (TextView) headerView.findViewById(R.id.tj);
        headerHintText = (TextView) headerView.findViewById(R.id.Eg);
        headerLoadingLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 手动刷新聊天内容视图
     */
    public void refreshMessages() {
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Turns off the base class's transition animation for this screen.
     */
    @Override
    public boolean useTransitionAnimation() {
        return false;
    }

    /**
     * 消息加入队列
     */
    public final void appendMessages(boolean fromStart, List<DPMessage> messages, boolean showHeader) {
        // Messages that survive filtering; ackList collects sync ids to mark read at once,
        // unreadList collects messages still awaiting a receipt.
        List<DPMessage> filteredMessages = new ArrayList<>();
        List ackList = new ArrayList<>();
        ArrayList unreadList = new ArrayList<>();
        boolean showFold = false;
        // Old messages fold only outside the cheese flavor and while chatting is allowed.
        boolean enableFold = !ChannelUtil.isCheeseFlavor() && canChat;
        if (items.size() == 0 && messages.size() > 0) {
            foldBaseTime = messages.get(messages.size() - 1).getCreateTime();
        }
        long foldTime = 0L;
        int mineCount = 0;
        int theirCount = 0;
        for (DPMessage message : messages) {
            // Discussion notices get the message's conversation type copied into their content
            // before rendering.
            if ("discussion_notify".equals(message.getMsgType())) {
                ((DiscussionNotifyMessage) message.getMsgContent()).setConvType(message.getConvType());
            }

            // 只对自己可见的消息过滤
            if (message.isSelfOnly() && !message.isSelfSend()) {
                continue;
            }

            // 不合法的群聊消息过滤
            if (message.getConvType() == DPMessage.ConvType.DISCUSSION && !message.isMessageLegal() && !message.isSelfSend()) {
                continue;
            }

            // Folds a message older than the fold window, in whole hours, before the base time.
            // With 3 fold days the limit is 72 hours: 100 hours older folds, while 72 hours 59
            // minutes truncates to 72 and is kept. Folded messages are dropped from the list and
            // only the time of the last one is kept.
            if (enableFold && (foldBaseTime - message.getCreateTime()) / 1000L / 3600L
                    > InitDataManager.instance.getFoldDays() * 24) {
                showFold = true;
                foldTime = message.getCreateTime();
                continue;
            }

            // Drops messages already present by local id, so overlapping pages and repeated events
            // do not duplicate rows.
            if (findMessageByLocalId(message.getMsgLocalId()) != null) {
                continue;
            }
            filteredMessages.add(message);

            // These counts drive the later unread tip and the choice of whether to scroll.
            if (!message.isSelfSend()) {
                theirCount++;
            } else {
                mineCount++;
            }
            // Only gifts that ChatHelper matches to the conversation target are animated.
            if (message.getMsgContent() instanceof GiftMessage
                    && ChatHelper.isGiftForTarget(conversationTarget.getTarget(), (GiftMessage) message.getMsgContent())) {
                GiftMessage gift = (GiftMessage) message.getMsgContent();
                // New messages play at once. History gifts are queued only when they come from the
                // other side, the list is at the bottom, and the local id falls in the unread
                // window. For example, with last local id 50 and 3 unread, ids 48 to 50 qualify.
                if (fromStart) {
                    binding.giftAnimView.showGift(new ReceivedGift(gift.getImage(), gift.getZipUrl(), gift.getLevel(),
                            ShowHpView.sCount));
                } else if (!message.isSelfSend() && autoScroll && conversation != null
                        && message.getMsgLocalId() > conversation.getLastMsgLocalId() - conversation.getUnreadCount()) {
                    pendingGifts.add(new ReceivedGift(gift.getImage(), gift.getZipUrl(), gift.getLevel(),
                            ShowHpView.sCount));
                }
            }
            // Unread incoming messages whose content can be marked read directly are acknowledged
            // in bulk. All others wait in unreadMessages.
            if (!message.isSelfSend() && !message.isRead()) {
                if (message.getMsgContent().isDirectSetReadMessage()) {
                    ackList.add(message.getSyncId());
                } else {
                    // 待发已读回执的列表
                    unreadList.add(message);
                }
            }
        }

        // Keeps unreadMessages in display order: new messages at the end, history at the front.
        if (fromStart) {
            this.unreadMessages.addAll(unreadList);
        } else {
            this.unreadMessages.addAll(0, unreadList);
        }
        ZLog.logD("Chat", "unread message count: " + ackList.size());
        // The callback holds only a weak reference, so a slow acknowledgement does not keep the
        // activity alive.
        if (ackList.size() > 0) {
            ImClient.INSTANCE.markMessagesRead(ackList, new ActivityCallback(this));
        }

        setHeaderVisible(showHeader);

        // With nothing to show, a fold row may still be added, because all messages of the batch
        // may have been folded. No adapter notification follows in this case.
        if (filteredMessages.size() == 0) {
            if (showFold && !foldAdded) {
                items.add(0, new ChatFold("", foldTime));
                foldAdded = true;
            }
            return;
        }

        // 添加消息时间
        DPMessage prevMessage = null;
        // New messages are appended after the last DPMessage already shown, so ChatHelper can
        // decide whether a time separator is needed between them.
        List<Object> insertItems;
        if (fromStart) {
            if (items.size() > 0) {
                for (int i = items.size() - 1; i >= 0; i--) {
                    Object o = items.get(i);
                    if (o instanceof DPMessage) {
                        prevMessage = (DPMessage) o;
                        break;
                    }
                }
            }
            insertItems = ChatHelper.withTimeItems(filteredMessages, prevMessage);
            items.addAll(insertItems);
            refreshMessages();
        } else {
            // A history page is prepended with no previous message. Any message still marked
            // SENDING anywhere in the list is then put back into the send queue if the queue lacks
            // it.
            insertItems = ChatHelper.withTimeItems(filteredMessages, null);
            items.addAll(0, insertItems);
            for (Object o : items) {
                if (o instanceof DPMessage) {
                    DPMessage message = (DPMessage) o;
                    if (message.getSentStatus() == DPMessage.SentStatus.SENDING && !MessageQueue.getInstance().contains(message.getMsgLocalId())) {
                        MessageQueue.getInstance().add(message);
                    }
                }
            }
        }

        // Recorded before the fold row is added, so it always names a real message.
        firstLoadedMessage = filteredMessages.get(0);
        int foldRows = 0;
        // foldRows counts the extra fold row so that the inserted-range notification below covers
        // it.
        if (showFold && !foldAdded) {
            items.add(0, new ChatFold("", foldTime));
            foldAdded = true;
            foldRows = 1;
        }

        // Once the list holds more than ten rows, content is stacked from the bottom.
        if (items.size() > 10) {
            this.layoutManager.setStackFromEnd(true);
        }

        // For new messages, the tip counts the other side's messages while the user is scrolled
        // up. The list jumps to the bottom when the user sent something or was already there,
        // unless a message popup is open.
        if (fromStart) {
            // 不在底部显示未读
            if (!autoScroll && theirCount != 0) {
                newMessageCount += theirCount;
                binding.newMessageTip.setVisibility(View.VISIBLE);
                binding.newMessageTip.setData(newMessageCount);
            }
            if ((mineCount > 0 || autoScroll) && !ChatMessageBaseView.popupShowing) {
                layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        } else if (!autoScroll) {
            messageAdapter.notifyItemRangeInserted(messageAdapter.getHeaderLayoutCount(), insertItems.size() + foldRows);
        } else {
            messageAdapter.notifyDataSetChanged();
            layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
        }

        // The delay gives the list time to lay out before the queued gifts play.
        if (pendingGifts.size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.giftAnimView.showGifts(getPendingGifts(IMChatActivity.this));
                    setPendingGifts(IMChatActivity.this, new ArrayList<>());
                }
            }, 500L);
        }
    }

    /**
     * 刷新某条消息视图
     */
    public void refreshMessageView(DPMessage message) {
        for (int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager.findLastVisibleItemPosition(); i++) {
            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                View itemView = holder.itemView;
                if (itemView instanceof ChatBaseView) {
                    ChatBaseView chatView = (ChatBaseView) itemView;
                    DPMessage shown = chatView.message;
                    if (shown != null && shown.getMsgLocalId() == message.getMsgLocalId()) {
                        chatView.setData(message);
                    }
                }
            }
        }
    }

    /**
     * 添加新消息到聊天栏
     */
    public final void addSingleMessage(DPMessage message) {
        appendMessages(true, new ArrayList<DPMessage>() {
            {
                add(message);
            }
        }, false);
    }

    /**
     * 发送图片消息
     */
    public void sendImage(String path, boolean isFull) {
        DrawableLoader.UriScheme type = DrawableLoader.UriScheme.Companion.fromUri(path);
        ImageMessage imageMsg = ImageMessage.obtain(type != DrawableLoader.UriScheme.UNKNOWN ? type.stripScheme(path) : path);
        imageMsg.setFull(isFull);
        sendMessage(DPMessage.obtain(conversationTarget.getTargetId(), conversationTarget.getConvType(), imageMsg));
    }

    /**
     * A touch counts as inside the input area when it hits the keyboard panel or the visible input
     * view, checked in raw screen coordinates.
     */
    public boolean isTouchInInput(MotionEvent event) {
        if (binding.keyboardView.isTouchInsideKeyboard(event)) {
            return true;
        }
        return binding.inputView.getVisibility() == View.VISIBLE
                && DeviceUtils.isTouchInView(binding.inputView, (int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * In a private chat, the dialog's cancel listener reports and leaves, while its confirm
     * listener only dismisses. Discussions go to the shared report dialog with the discussion's
     * report type.
     */
    public void showReportDialog() {
        if (conversationTarget.getConvType() == 0) {
            new CommonDialog.Builder(this).setStyle(1).content(2, getString(R.string.p0), "")
                    .setCancelListener(dialog -> onReportConfirmed(dialog))
                    .configConfirm(buttonConfig -> onReportError(buttonConfig))
                    .setConfirmListener(dialog -> dismissDialog(dialog))
                    .build().show();
        } else {
            ReportHelper.INSTANCE.showReportDialog(this, new IMReportItem(((DPDiscussion) conversationTarget.getTarget()).getReportType(),
                    conversationTarget.getTargetId()), null);
        }
    }

    /**
     * Closes any open receive dialog before starting the detail screen with the packet id and
     * conversation type.
     */
    public final void openRedPacketDetail(String redPacketId) {
        RedPacketReceiveDialog receiveDialog = this.redPacketReceiveDialog;
        if (receiveDialog != null) {
            receiveDialog.dismiss();
        }
        Intent intent = new Intent(this, ReceiveRedPacketDetailActivity.class);
        intent.putExtra("redPacketId", redPacketId);
        intent.putExtra("conversationType", conversationTarget.getConvType());
        startActivity(intent);
    }

    /**
     * Posted so the scroll happens after pending layout; it also marks the list as at the bottom
     * and refreshes the new-message tip.
     */
    public void scrollToBottom() {
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                binding.recyclerView.scrollToPosition(getMessageAdapter(IMChatActivity.this).getItemCount() - 1);
                setAutoScroll(IMChatActivity.this, true);
                refreshUnreadBadge(IMChatActivity.this);
            }
        });
    }

    /**
     * Converts the index in `items` to an adapter position by adding the header count. An unknown
     * local id does nothing.
     */
    public final void scrollToLocalMessage(long localId, boolean smooth) {
        int i = 0;
        while (i < items.size()) {
            Object o = items.get(i);
            if (!(o instanceof DPMessage) || ((DPMessage) o).getMsgLocalId() != localId) {
                i++;
                continue;
            }
            RecyclerView recyclerView = binding.recyclerView;
            if (smooth) {
                recyclerView.smoothScrollToPosition(i + messageAdapter.getHeaderLayoutCount());
            } else {
                recyclerView.scrollToPosition(i + messageAdapter.getHeaderLayoutCount());
            }
            break;
        }
    }

    /**
     * 点击选择项事件
     */
    public void submitChoice(SelectChatChoiceEvent event) {
        DPMessage message = event.getMessage();
        ChoiceMessage choice = (ChoiceMessage) message.getMsgContent();
        Map params = new HashMap<>();
        params.put("choice_id", choice.getChoiceId());
        params.put("choice_index", event.getSelectedIndex());
        requestWithCallback("chs/chatChoice", params, JSONObject.class, Boolean.TRUE, Boolean.TRUE, new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                int selectedIndex = event.getSelectedIndex();
                JSONObject response = (JSONObject) result;
                if (response.optBoolean("is_choice")) {
                    // 已经选择过选项
                    if (!TextUtils.isEmpty(response.optString("message"))) {
                        ToastHelper.INSTANCE.show(response.optString("message"));
                    }
                    // 将本地选中的选项重置为服务端返回的选项
                    selectedIndex = response.optInt("user_choice");
                }
                choice.setSelectedIndex(selectedIndex);
                IMChatActivity.this.refreshMessageView(message);
                ImClient syncManager = ImClient.INSTANCE;
                syncManager.saveMessage(message);
                if (response.optBoolean("is_delete")) {
                    syncManager.clearConversation(IMChatActivity.this.conversationTarget.getConvType(),
                            IMChatActivity.this.conversationTarget.getTargetId(), true);
                    IMChatActivity.this.finish();
                }
            }
        }, new ErrorHandler() {
            @Override
            public void onError(BaseHTTPClient.ApiError error) {
                IMChatActivity.this.refreshMessageView(message);
            }
        });
    }

    /**
     * Sends each photo by path, one message each, not at full size.
     */
    public final void sendPhotos(ArrayList<Photo> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            sendImage(dataList.get(i).path, false);
        }
    }

    /**
     * 发送消息
     */
    public final void sendMessage(DPMessage dPMessage) {
        if (ForbiddenFilter.INSTANCE.forbidden("chat", true)) {
            return;
        }
        if (conversationTarget.getTarget() == null) {
            return;
        }
        if (conversationTarget.getConvType() == 0) {
            // 不是好友，不能聊天
            if (!((DPFriend) conversationTarget.getTarget()).isFriend()) {
                ToastHelper.INSTANCE.show(getString(R.string.M1));
                return;
            }
            if (!canChat) {
                ToastHelper.INSTANCE.show(getString(R.string.t1));
                return;
            }
        }
        dPMessage.setUser(selfUser);
        // 消息加入队列
        messageSender.send(dPMessage);
    }

    /**
     * Each entry is parsed as a URI and only its path is sent. A null or empty list sends nothing.
     */
    public final void sendPickedPhotos(ArrayList<String> fileList, boolean isSelectOriginPic) {
        if (fileList != null && fileList.size() > 0) {
            for (String file : fileList) {
                sendImage(Uri.parse(file).getPath(), isSelectOriginPic);
            }
        }
    }

    /**
     * Leaving the recording state closes the keyboard or tab panel.
     */
    @Override
    public void onRecordingStateChanged(boolean isEnter) {
        if (!isEnter) {
            binding.keyboardView.dismissKeyboardOrTab();
        }
    }

    /**
     * Loads history between the oldest message on screen and the first unread message, prepends
     * it, and smoothly scrolls to the first returned message. The badge is hidden before the
     * request; errors are ignored.
     */
    public void jumpToFirstUnread() {
        if (firstUnreadMessage != null && !messageAdapter.getData().isEmpty()) {
            DPMessage firstMessage = null;
            for (int i = 0; i < messageAdapter.getData().size(); i++) {
                if (messageAdapter.getData().get(i) instanceof DPMessage) {
                    firstMessage = (DPMessage) messageAdapter.getData().get(i);
                    break;
                }
            }
            binding.unreadTip.setVisibility(View.INVISIBLE);
            historyFetcher.getHistoryMessageByTargetMessage(conversationTarget.getConvType(),
                    conversationTarget.getTargetId(), firstMessage, firstUnreadMessage, new HistoryCallback() {
                        @Override
                        public void onResult(List<DPMessage> list, boolean isGreater, boolean isMore) {
                            IMChatActivity.this.runOnUiThread(() -> {
                                addMessages(IMChatActivity.this, false, list, isMore);
                                if (!list.isEmpty()) {
                                    scrollToMessage(IMChatActivity.this, list.get(0).getMsgLocalId(), true);
                                }
                            });
                        }

                        @Override
                        public void onError() {}
                    });
        }
    }

    /**
     * The tip shows only while scrolled up with a positive count. Reaching the bottom resets the
     * count to zero.
     */
    public final void updateNewMessageTip() {
        binding.newMessageTip.setVisibility(!autoScroll && newMessageCount > 0 ? View.VISIBLE : View.GONE);
        newMessageCount = !autoScroll ? newMessageCount : 0;
    }

    public Unit onGiftClick(View view) {
        showGiftDialog(view);
        return null;
    }

    /**
     * Marks the keyboard as released so that onDestroy skips its own release.
     */
    @Override
    public void onExit() {
        keyboardReleased = true;
        keyboardProvider.release();
        super.onExit();
    }

    public void onPickEmotionNotify(PickEmotionNotifyEvent event) {}

    public Unit onRedPacketClick(View view) {
        showRedPacketSendDialog(view);
        return null;
    }

    public Unit onRecommendClick(View view) {
        openRecommendFriend(view);
        return null;
    }

    /**
     * Shows the server message from a failed send, if there is one.
     */
    @Override
    public void onSendFailed(int code, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.INSTANCE.showMessage(this, message);
        }
    }

    public void onInputClosed() {}

    /**
     * Opens the member picker so a gift can be sent to the selected uids in the discussion.
     */
    @Override
    public void onGiftIdsSelected(ArrayList<String> uidList) {
        // 选择送礼的对象
        SelectSendGiftMemberDialog selectGiftDialog = new SelectSendGiftMemberDialog();
        selectGiftDialog.setData(conversationTarget.getTargetId(), uidList);
        selectGiftDialog.show(getSupportFragmentManager(), "SelectSendGiftMemberDialog");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every press, even during exit, first closes an open message popup. The method handles both the
        // sideways swipe that closes the page and the pull that loads history. A gesture keeps its
        // classification until the next ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            PopupManager.getInstance().dismissCurrentPopup();
        }
        // While the exit animation runs, all touches are swallowed.
        if (exiting) {
            return false;
        }
        if (!slideEnabled) {
            return super.dispatchTouchEvent(event);
        }
        // The input-area check is made once per gesture, on the down event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchInInput = isTouchInInput(event);
        }
        if (touchInInput) {
            return super.dispatchTouchEvent(event);
        }
        // Raw screen coordinates keep the gesture stable while the content itself is translated.
        PointF downPoint = new PointF(event.getRawX(), event.getRawY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = downPoint.x;
                downY = downPoint.y;
                // -1 means unclassified; a new gesture also resets any vertical offset.
                slideDirection = -1;
                binding.contentLayout.setTranslationY(0.0F);
                break;
            case MotionEvent.ACTION_MOVE: {
                float diffX = downPoint.x - downX;
                float diffY = Math.abs(downPoint.y - downY);
                // The first move past touch slop fixes the direction: horizontal (1) when |dx|
                // exceeds |dy|, otherwise vertical (0). For example, dx 30 and dy 10 with slop 8
                // give horizontal. dx keeps its sign, so only a rightward drag slides the page.
                if ((Math.abs(diffX) > touchSlop || Math.abs(diffY) > touchSlop) && slideDirection == -1) {
                    if (diffY < Math.abs(diffX)) {
                        slideDirection = 1;
                    } else {
                        slideDirection = 0;
                    }
                }
                int direction = slideDirection;
                // A vertical drag is consumed while a slide is in progress. Otherwise it loads
                // history only when the header row is at the top, history is not exhausted, and
                // either a page has loaded or fewer than ten messages are shown.
                if (direction == 0) {
                    if (slideProgress > 0.0F) {
                        return true;
                    }
                    if (!historyLoaded && countVisibleMessages() >= 10
                            || layoutManager.findFirstVisibleItemPosition() != 0 || noMoreHistory) {
                        return super.dispatchTouchEvent(event);
                    }
                    historyLoaded = false;
                    loadJustHistory();
                    ViewGroup recycler = binding.recyclerView;
                    // After a pull load, autoScroll reflects whether the list can still scroll
                    // down.
                    autoScroll = recycler != null && !recycler.canScrollVertically(1);
                    return super.dispatchTouchEvent(event);
                }
                if (direction == 1) {
                    getWindow().setBackgroundDrawableResource(R.color.y);
                    if (diffX >= 0.0F) {
                        // Progress is the rightward distance past slop over half the screen width.
                        // With width 1080, slop 8 and dx 278 it is 270 / 540 = 0.5. An open
                        // message popup blocks the slide.
                        float progress = slideProgress = (diffX - touchSlop) / (screenWidth * 0.5F);
                        if (!ChatMessageBaseView.popupShowing) {
                            updateSlide(progress);
                            return true;
                        }
                    }
                    // On tablets the event also reaches the children before any slide starts, yet
                    // it is still reported as consumed.
                    if (slideProgress == 0.0F && DeviceUtils.isPad()) {
                        super.dispatchTouchEvent(event);
                    }
                    return true;
                }
                return super.dispatchTouchEvent(event);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // A release during a slide notifies ChatHelper first.
                if (slideProgress > 0.0F) {
                    ChatHelper.onSlideRelease();
                }
                // 滑动状态下
                if (slideDirection == 1) {
                    float progress = slideProgress;
                    // A horizontal gesture snaps back below slideThreshold and otherwise animates
                    // to full exit.
                    if (progress < slideThreshold) {
                        animateSlide(progress, 0.0F);
                    } else {
                        animateSlide(progress, 1.0F);
                    }
                    return true;
                }
                slideDirection = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The on... methods returning Unit are lambda targets for the keyboard provider and input
     * view. Each one forwards to its private helper.
     */
    public Unit onPhotoTextSelected(PhotoText photoText) {
        sendPhotoText(photoText);
        return null;
    }

    public Unit onEmojiSelected(EmojiInfo emojiInfo) {
        sendEmotion(emojiInfo);
        return null;
    }

    public Unit onGallerySelected(List images) {
        sendGalleryImages(images);
        return null;
    }

    public Unit onCameraPathSelected(String path) {
        saveCameraPath(path);
        return null;
    }

    public Unit onTextSent(String text, List chsItems, List mentionUids) {
        sendText(text, chsItems, mentionUids);
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch pairs a request code with the result it expects; request 181 also acts on a
        // non-OK result.
        super.onActivityResult(requestCode, resultCode, data);
        // Code 300 comes from the mention picker, 395 from the discussion detail
        // screen, 1005 from private settings, and 101 from the camera, whose file path was saved
        // earlier in cameraPhotoPath.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            sendPickedPhotos(data.getStringArrayListExtra("PHOTO_PATH_LIST"),
                    data.getBooleanExtra("isSelectOriginPic", false));
        } else if (requestCode == 181 && data != null) {
            ArrayList selectedPhotos = data.getParcelableArrayListExtra("selPhotos");
            if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                if (resultCode == Activity.RESULT_OK) {
                    keyboardProvider.clearSelection();
                    sendPhotos(selectedPhotos);
                } else {
                    keyboardProvider.setImages(selectedPhotos);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 395) {
            finish();
        } else if (resultCode == Activity.RESULT_OK && 101 == requestCode) {
            ArrayList<String> fileList = new ArrayList<>();
            fileList.add(cameraPhotoPath);
            sendPickedPhotos(fileList, true);
        } else if (resultCode == Activity.RESULT_OK && 300 == requestCode) {
            int type = data.getIntExtra("mentionType", -1);
            ArrayList<String> uidList = data.getStringArrayListExtra("extraUidList");
            ArrayList<String> nicknameList = data.getStringArrayListExtra("extraNicknameList");
            // Type 0 inserts the fixed mention text with uid "0", which sendText later turns into
            // mention type 0.
            if (type == 0) {
                binding.inputView.insertMention(type, getString(R.string.y5), "0", true);
            } else {
                binding.inputView.insertMention(type, nicknameList.get(0), uidList.get(0), true);
            }
            // The delay lets the picker screen close before focus returns and the soft keyboard is
            // requested.
            binding.inputView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IMChatActivity.this.binding.inputView.requestInputFocus();
                    ((InputMethodManager) IMChatActivity.this.getSystemService("input_method"))
                            .showSoftInput(IMChatActivity.this.binding.inputView.getInputView(), 0);
                }
            }, 200L);
        } else if (resultCode == 10004 && requestCode == 1005) {
            items.clear();
            messageAdapter.setNewInstance(items);
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fast repeated taps are ignored. Tablets use the normal back behaviour, phones the slide-out
     * animation.
     */
    @Override
    public void onBackPressed() {
        if (!ClickFilter.isFastClick()) {
            if (DeviceUtils.isPad()) {
                super.onBackPressed();
            } else {
                finishWithSlide();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Inflates the binding and registers for EventBus before any event-dependent setup.
        super.onCreate(bundle);
        ZLog.logI("Chat", "enter chat activity");
        setContentView((binding = ActivityImChatBinding.inflate(getLayoutInflater())).getRoot());
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        sPlayingMessageId = "";
        sConversationOpen = false;
        UserInfo userInfo = UserInfoManager.instance.getUserInfo();
        selfUser = new DPFriend(userInfo);
        // A missing type defaults to 0, the private chat.
        int convType = getIntent().getIntExtra("conversation_type", 0);
        String targetId = getIntent().getStringExtra("target_id");
        conversationTarget = new IMConversationTarget(convType, targetId);
        ImClient syncManager = ImClient.INSTANCE;
        // May be null for a conversation not stored yet; code that reads it checks for null first.
        conversation = syncManager.getConversation(targetId, convType);
        binding.titleView.setNamePadding(0, DensityUtils.dp2px(this, 2.0F), 0, DensityUtils.dp2px(this, 2.0F));
        // Settings open private chat settings with request 1005, or discussion details with
        // request 395.
        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                if (IMChatActivity.this.conversationTarget.getConvType() == 0) {
                    Intent intent = new Intent(IMChatActivity.this, PrivateConversationSettingActivity.class);
                    intent.putExtra("target_id", targetId);
                    IMChatActivity.this.startActivityForResult(intent, 1005);
                } else {
                    ARouter.getInstance().build("/chs/DiscussionDetailActivity").withString("discussionId", targetId)
                            .navigation(IMChatActivity.this, 395);
                }
            }
        });
        binding.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                IMChatActivity.this.showReportDialog();
            }
        });
        // Private chats show the friend's name and take canChat from the friend record;
        // discussions show title, VIP level and gender, with the name capped at 15.
        if (conversationTarget.getConvType() == 0) {
            if (conversationTarget.getTarget() != null && ((DPFriend) conversationTarget.getTarget()).getUserInfo() != null) {
                binding.titleView.setUserName(((DPFriend) conversationTarget.getTarget()).getUserInfo());
            }
            if (conversationTarget.getTarget() != null) {
                canChat = ((DPFriend) conversationTarget.getTarget()).isCanChat();
            }
        } else {
            binding.titleView.setNameWithGender(conversationTarget.getVipLevel(), conversationTarget.getConvTitle(),
                    conversationTarget.getGender());
            binding.titleView.setMaxLength(15);
        }
        // The recycler must exist before the first history load below adds rows to it.
        initRecyclerView();
        // Private chats ask ImClient to fetch the friend's latest info, which may arrive later as
        // an IMUserInfoUpdateEvent.
        if (convType == 0) {
            syncManager.queryFriendInfo(targetId);
        }
        // Keyboard setup waits for the root view's first layout pass.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                setupKeyboard(IMChatActivity.this);
            }
        });
        messageSender = MessageSender.with(this).setCallback(this);
        // A null anchor asks for the newest page of history.
        loadHistoryAround(null);
        binding.newMessageTip.setOnClickEvent(this);
        binding.unreadTip.setOnClickEvent(this);
        SampleApplicationLike.registerActivity(this);
        initListeners();
        // A friend who may not chat triggers a server check, but only if no choice message exists
        // yet. The answer stores the updated choice id, or an empty one, and writes the can-chat
        // flag to this screen and to the stored friend.
        if (!canChat && conversationTarget.getTarget() != null && ((DPFriend) conversationTarget.getTarget()).isFriend()) {
            ZLog.logE("ChatActivity", "friend cannot chat: " + conversationTarget.getTargetId());
            if (!ChatHelper.hasChoiceMessage(conversationTarget.getTargetId())) {
                ZLog.logE("ChatActivity", "friend cannot chat and no choice message: " + conversationTarget.getTargetId());
                Map params = new HashMap<>();
                params.put("friend_uid", conversationTarget.getTargetId());
                params.put("last_choice_id", ChatHelper.getLastChoiceId(targetId));
                requestWithCallback("chs/checkCannotChat", params, JSONObject.class, Boolean.FALSE, Boolean.TRUE,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                JSONObject response = (JSONObject) result;
                                String choiceId = response.optString("update_choice_id");
                                if (!TextUtils.isEmpty(choiceId)) {
                                    ChatHelper.saveChoiceId(choiceId, IMChatActivity.this.conversationTarget.getTargetId());
                                } else {
                                    ChatHelper.saveChoiceId("", IMChatActivity.this.conversationTarget.getTargetId());
                                }
                                setCanChat(IMChatActivity.this, response.optBoolean("can_chat"));
                                DPFriend chatFriend = ImClient.INSTANCE.getFriend(IMChatActivity.this.conversationTarget.getTargetId());
                                if (chatFriend != null) {
                                    chatFriend.setCanChat(getCanChat(IMChatActivity.this));
                                    ImClient.INSTANCE.updateFriend(chatFriend);
                                }
                            }
                        }, null);
            }
        }
        // The title bar grows by the status bar height, and the listed views get a matching top
        // margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.height += ImmersionBar.getStatusBarHeight(this);
        binding.titleBar.setLayoutParams(layoutParams);
        applyStatusBarMarginToViews(binding.backButton, binding.reportButton, binding.settingButton, binding.titleView, binding.topView);
    }

    /**
     * Stops sounds and gift animation and releases the keyboard provider unless onExit already
     * did. It then clears unread, saves the current input as draft with the current time, and
     * posts ExitChatActivityEvent with the same data. EventBus unregistration comes last.
     */
    @Override
    public void onDestroy() {
        SoundPlayer.getInstance().stopAll();
        binding.giftAnimView.release();
        binding.keyboardView.refreshChatTab();
        binding.inputView.stopKeyboardListening();
        if (!keyboardReleased) {
            CommonKeyboardProvider provider = this.keyboardProvider;
            if (provider != null) {
                provider.release();
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        ImClient syncManager = ImClient.INSTANCE;
        syncManager.clearUnread(conversationTarget.getConvType(), conversationTarget.getTargetId());
        String currentEditText = binding.inputView.getCurrentEditText();
        Logger.d("test_draft", "draft:" + currentEditText + ", id:" + conversationTarget.getTargetId() + ", time:"
                + currentTimeMillis);
        syncManager.saveDraft(conversationTarget.getConvType(), conversationTarget.getTargetId(), currentEditText,
                currentTimeMillis);
        EventBus.getDefault().post(new ExitChatActivityEvent(conversationTarget.getConvType(), conversationTarget.getTargetId(),
                currentEditText, currentTimeMillis));
        super.onDestroy();
        ZLog.logI("Chat", "leave chat activity");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds the finished voice message in unreadMessages, starts the next entry if one follows,
     * removes the finished one, and marks its copy in `items` as read. For example, with [A, B,
     * C], finishing A starts B and leaves [B, C].
     */
    public void onEvent(VoiceMsgPlayFinishEvent event) {
        int currentIndex = -1;
        for (DPMessage message : unreadMessages) {
            if (message.getId().equals(event.getMessageId())) {
                currentIndex = unreadMessages.indexOf(message);
                break;
            }
        }
        if (currentIndex != -1) {
            // 如果当前消息后有语音消息则继续播放
            int nextIndex = currentIndex + 1;
            if (nextIndex != unreadMessages.size()) {
                EventBus.getDefault().post(new VoiceMsgPlayStartEvent(unreadMessages.get(nextIndex).getId()));
            }
            unreadMessages.remove(currentIndex);
            // 更新当前语音消息的状态
            for (Object msgObj : items) {
                if (msgObj instanceof DPMessage) {
                    DPMessage innerMsg = (DPMessage) msgObj;
                    if (innerMsg.getId().equals(event.getMessageId())) {
                        innerMsg.setRead(true);
                    }
                }
            }
        }
    }

    /**
     * 网络状态变化事件
     */
    public void onEventMainThread(NetworkStateChageEvent event) {
        binding.networkTip.setVisibility(event.isNetworkAvaliable ? View.GONE : View.VISIBLE);
    }

    /**
     * Deleting the friend of this private chat closes the screen.
     */
    public void onEventMainThread(DeleteFriendEvent event) {
        if (conversationTarget.getConvType() == 0 && conversationTarget.getTargetId().equals(event.getUid())) {
            finish();
        }
    }

    public void onEventMainThread(SendVoiceMessageEvent event) {
        binding.inputView.resetInput();
    }

    /**
     * Takes the new discussion object and refreshes the title only when the event is for this
     * discussion.
     */
    public void onEventMainThread(DiscussionUpdateEvent event) {
        if (event.dpDiscussion != null && conversationTarget.getConvType() == 1
                && event.dpDiscussion.getId().equals(conversationTarget.getTargetId())) {
            conversationTarget.setTarget(event.dpDiscussion);
            binding.titleView.setPlainName(conversationTarget.getVipLevel(), conversationTarget.getConvTitle());
        }
    }

    /**
     * Fetches the packet state. If it is already received, finished or expired, an
     * UpdateRedPacketStateEvent is posted right away. The receive dialog is created once and
     * reused, its data and listener are set again, and it is shown only while this activity is on
     * top.
     */
    public void onEventMainThread(GetChatRedPacketInfoEvent event) {
        Map params = new HashMap<>();
        params.put("red_packet_id", String.valueOf(event.getPacketId()));
        requestWithCallback("chsFriend/getChatRedPacketInfo", params, JSONObject.class, Boolean.TRUE, Boolean.TRUE,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        JSONObject response = (JSONObject) result;
                        boolean isFinish = IModel.optInt(response, "is_finish") == 1;
                        boolean isReceived = IModel.optInt(response, "is_receive") == 1;
                        boolean isExpired = IModel.optInt(response, "is_expire") == 1;

                        // 更新红包的状态
                        if (isReceived || isFinish || isExpired) {
                            EventBus.getDefault().post(new UpdateRedPacketStateEvent(event.getPacketId()));
                        }

                        RedPacketInfo redPacketInfo = JsonUtils.getInstance().fromJson(
                                IModel.optJSONObject(response, "red_packet_info").toString(), RedPacketInfo.class);
                        UserReceiveInfo receiveInfo = JsonUtils.getInstance().fromJson(
                                IModel.optJSONObject(response, "user_receive_info").toString(), UserReceiveInfo.class);
                        if (getRedPacketReceiveDialog(IMChatActivity.this) == null) {
                            setRedPacketReceiveDialog(IMChatActivity.this, new RedPacketReceiveDialog());
                        }
                        getRedPacketReceiveDialog(IMChatActivity.this)
                                .setData(redPacketInfo, receiveInfo, isReceived, isFinish, isExpired);
                        getRedPacketReceiveDialog(IMChatActivity.this).setListener(new RedPacketReceiveDialog.Callback2() {
                            @Override
                            public void onClose() {
                                getRedPacketReceiveDialog(IMChatActivity.this).dismiss();
                            }

                            @Override
                            public void onDetail(String redPacketId) {
                                showRedPacketDetail(IMChatActivity.this, redPacketId);
                            }

                            @Override
                            public void onReceived() {
                                EventBus.getDefault().post(new UpdateRedPacketStateEvent(event.getPacketId()));
                            }
                        });
                        if (ImageUtils2.getInstance().isTopActivity(IMChatActivity.this, IMChatActivity.class.getName())) {
                            getRedPacketReceiveDialog(IMChatActivity.this)
                                    .show(IMChatActivity.this.getSupportFragmentManager(), "RedPacketSendDialog");
                        }
                    }
                }, null);
    }

    /**
     * Any message whose sender matches an updated friend gets the new user object. When the
     * private target is updated, title, canChat and input state change with it. The list is
     * redrawn once at the end, and only if a message changed.
     */
    public void onEventMainThread(IMUserInfoUpdateEvent event) {
        List<DPFriend> list = event.dpFriends;
        if (list != null && list.size() > 0) {
            boolean updated = false;
            for (DPFriend dpFriend : event.dpFriends) {
                for (Object msgObj : items) {
                    if (msgObj instanceof DPMessage) {
                        DPMessage message = (DPMessage) msgObj;
                        if (TextUtils.equals(String.valueOf(message.getSenderUid()), dpFriend.getUid())) {
                            message.setUser(dpFriend);
                            updated = true;
                        }
                    }
                }
                if (conversationTarget.getConvType() == 0 && conversationTarget.getTargetId().equals(dpFriend.getUid())) {
                    // 私聊对象的用户信息改变
                    conversationTarget.setTarget(dpFriend);
                    binding.titleView.setUserName(dpFriend.getUserInfo());
                    canChat = dpFriend.isCanChat();
                    if (canChat) {
                        binding.keyboardView.setDisableString("");
                    } else {
                        binding.keyboardView.setDisableString(getString(R.string.t1));
                    }
                }
            }
            if (updated) {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the detail screen for the packet named by the event.
     */
    public void onEventMainThread(JumpToRedPacketDetailEvent event) {
        openRedPacketDetail(String.valueOf(event.getPacketId()));
    }

    /**
     * In discussions, a long press on an avatar inserts a mention of the first uid, with its
     * nickname, into the input.
     */
    public void onEventMainThread(LongClickAvatarEvent event) {
        if (conversationTarget.getConvType() == 1) {
            List<String> uids = event.getUids();
            List<String> uNames = event.getNicknames();
            binding.inputView.insertMention(1, uNames.get(0), uids.get(0), false);
        }
    }

    /**
     * Finds the row by local id and removes it together with any separator left without a message.
     */
    public void onEventMainThread(MessageDeleteEvent event) {
        if (event.message == null) {
            return;
        }
        DPMessage dPMessage = null;
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DPMessage
                    && ((DPMessage) items.get(i)).getMsgLocalId() == event.message.getMsgLocalId()) {
                dPMessage = (DPMessage) items.get(i);
                position = i;
                break;
            }
        }
        if (position >= 0 && dPMessage != null) {
            removeMessage(position, dPMessage);
        }
    }

    /**
     * Marks the matching row as recalled, stops playback if it is the voice message now playing,
     * and redraws the list.
     */
    public void onEventMainThread(MessageRecallEvent event) {
        if (event.getMessage() == null) {
            return;
        }
        DPMessage dPMessage = event.getMessage();
        // 修改消息状态为已撤回
        for (Object dpMsg : items) {
            if (!(dpMsg instanceof DPMessage)) {
                continue;
            }
            DPMessage message = (DPMessage) dpMsg;
            if (message.getMsgLocalId() != dPMessage.getMsgLocalId()) {
                continue;
            }
            message.setStatus(DPMessage.Status.RECALL);
            if (TextUtils.equals(dPMessage.getId(), sPlayingMessageId)) {
                // 停止语音消息播放
                AudioPlayer.getInstance().stopPlayback();
            }
            refreshMessages();
            break;
        }
    }

    /**
     * A sent voice message resets the voice settings. The shown copy takes sent status, server id
     * and, for images, the final width and height from the sent message before its row is redrawn.
     */
    public void onEventMainThread(MessageSentEvent event) {
        if (TextUtils.equals("voice", event.dpMessage.getMsgType())) {
            VoiceConfig.getInstance(this).reset();
        }
        DPMessage dpMessage = findMessageByLocalId(event.dpMessage.getMsgLocalId());
        if (dpMessage != null) {
            dpMessage.setSentStatus(event.dpMessage.getSentStatus());
            dpMessage.setId(event.dpMessage.getId());
            if (dpMessage.getMsgContent() instanceof ImageMessage
                    && event.dpMessage.getMsgContent() instanceof ImageMessage) {
                ((ImageMessage) dpMessage.getMsgContent())
                        .setWidth(((ImageMessage) event.dpMessage.getMsgContent()).getWidth());
                ((ImageMessage) dpMessage.getMsgContent())
                        .setHeight(((ImageMessage) event.dpMessage.getMsgContent()).getHeight());
            }
            refreshMessageView(dpMessage);
        }
    }

    /**
     * 消息更新
     */
    public void onEventMainThread(MessageUpdateEvent event) {
        if (event.message != null && (event.updateLegalStatus || event.updateContent)) {
            DPMessage dpMessage = event.message;
            for (int i = 0; i < items.size(); i++) {
                Object o = items.get(i);
                if (o instanceof DPMessage) {
                    DPMessage message = (DPMessage) o;
                    if (message.getMsgLocalId() == dpMessage.getMsgLocalId()) {
                        if (event.updateLegalStatus) {
                            message.setLegalStatus(dpMessage.getLegalStatus());
                        }
                        if (event.updateContent) {
                            message.setMsgContent(dpMessage.getMsgContent());
                        }
                        int position = i + messageAdapter.getHeaderLayoutCount();
                        messageAdapter.notifyItemChanged(position);
                        // 如果正好是最后一条，再强制滚动一次
                        if (i == items.size() - 1) {
                            binding.recyclerView.scrollToPosition(position);
                            layoutManager.scrollToPositionWithOffset(position, Integer.MIN_VALUE);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Command messages are never shown. "modify_message" rebuilds the content from the command's
     * JSON and replaces the matching message in the adapter. For other messages, the sender's user
     * object is filled in, self-only messages from others are dropped, and only messages for this
     * conversation are appended.
     */
    public void onEventMainThread(NewMessageEvent event) {
        DPMessage message = event.message;
        if (message != null) {
            if (message.getMsgType().equals("command")) {
                CommandMessage cmdContent = (CommandMessage) event.message.getMsgContent();
                String cmdType = cmdContent.getCommandType();
                switch (cmdType) {
                    case "modify_message":
                        Object msgType = cmdContent.getContent().get("msg_type");
                        Object msgContent = cmdContent.getContent().get("msg_content");
                        if (msgType != null && msgContent != null) {
                            MessageContent newMessageContent = MessageContent.fromJsonString(msgType.toString(),
                                    msgContent.toString());
                            DPMessage msgById = findMessageById(cmdContent.getMessageId());
                            if (msgById != null) {
                                msgById.setMsgType(newMessageContent.getType());
                                msgById.setMsgContent(newMessageContent);
                                int index = messageAdapter.getData().indexOf(msgById);
                                messageAdapter.setData(index, msgById);
                            }
                        }
                        break;
                    case "image_sexy":
                        break;
                    default:
                        break;
                }
                return;
            }
            if (message.getSenderUid() != 0L) {
                String uid = String.valueOf(message.getSenderUid());
                message.setUser(uid.equals(selfUser.getUid()) ? selfUser : ImClient.INSTANCE.getFriend(uid));
            }
            // 私有消息只对自己可见
            if (message.getMsgContent().isSelfOnly() && !message.isSelfSend()) {
                return;
            }
            // A private message belongs here when its sender is the target or it was sent to the
            // target; a discussion message when its target id matches.
            boolean isCurrentChat = false;
            if (message.getConvType() == DPMessage.ConvType.PRIVATE) {
                isCurrentChat = message.getSenderUid() == Long.parseLong(conversationTarget.getTargetId())
                        || message.getTargetId().equals(conversationTarget.getTargetId());
            } else if (message.getConvType() == DPMessage.ConvType.DISCUSSION) {
                isCurrentChat = message.getTargetId().equals(conversationTarget.getTargetId());
            }
            if (isCurrentChat) {
                addSingleMessage(message);
            }
        }
    }

    /**
     * Picking the choice's problem index first asks for confirmation. In that dialog the cancel
     * listener submits the choice, while the confirm listener only closes it. Any other index is
     * submitted at once.
     */
    public void onEventMainThread(SelectChatChoiceEvent event) {
        DPMessage message = event.getMessage();
        ChoiceMessage choice = (ChoiceMessage) message.getMsgContent();
        int index = event.getSelectedIndex();
        if (choice.getProblemIndex() == index) {
            new CommonDialog.Builder(this).setStyle(1).content(2, getString(R.string.p0), "")
                    .setCancelListener(dialog -> onChoiceConfirmed(event, dialog))
                    .configConfirm(buttonConfig -> onSendError(message, buttonConfig))
                    .setConfirmListener(dialog -> closeDialog(dialog))
                    .build().show();
        } else {
            submitChoice(event);
        }
    }

    /**
     * Messages sent from other parts of the app pass through the same checks as local input.
     */
    public void onEventMainThread(SendMessageEvent event) {
        sendMessage(event.message);
    }

    /**
     * Leaving the foreground stops any voice playback.
     */
    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stopPlayback();
    }

    /**
     * Refreshes the offline tip and stores a preference flag named "FlagBgMusicClose" as true.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.networkTip.setVisibility(NetworkUtil.isConnected(this) ? View.GONE : View.VISIBLE);
        PreferenceUtils.putValue(getApplicationContext(), "FlagBgMusicClose", Boolean.TRUE);
    }

    /**
     * Collects every legal, non-recalled image message in list order for the photo browser. The
     * clicked one is found by its position among the images: clicking the third image opens at
     * index 2.
     */
    @Override
    public void onMessageClick(DPMessage message, Rect thumbBounds) {
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        List<PhotoBrowserInfo> photoItems = new ArrayList<>();
        int index = -1;
        int imageIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof DPMessage) {
                DPMessage msg = (DPMessage) item;
                if (msg.getMsgContent() instanceof ImageMessage && msg.isMessageLegal() && msg.getStatus() != DPMessage.Status.RECALL) {
                    PhotoBrowserInfo photoItem = new PhotoBrowserInfo();
                    imageIndex++;
                    ImageMessage imgMessage = (ImageMessage) msg.getMsgContent();
                    // When the local copy is not used, thumbnail and large URLs come from the
                    // message, plus the full URL for full-size images.
                    UserInfoManager userInfoManager = UserInfoManager.instance;
                    // The local file is used only when the debug mode is off and the
                    // file still exists on disk.
                    if (!userInfoManager.isDebugModeOn() && !TextUtils.isEmpty(imgMessage.getLocalPath())
                            && new File(imgMessage.getLocalPath()).exists()) {
                        // 使用本地图片
                        photoItem.detailUrl = photoItem.url = DrawableLoader.UriScheme.FILE.getScheme() + "://" + imgMessage.getLocalPath();
                    } else {
                        photoItem.url = imgMessage.getSingleImageUrl();
                        photoItem.detailUrl = imgMessage.getLargeImageUrl();
                        if (imgMessage.isFull()) {
                            photoItem.originUrl = imgMessage.getFullUrl();
                        }
                    }
                    photoItem.width = (int) imgMessage.getWidth();
                    photoItem.height = (int) imgMessage.getHeight();
                    photoItem.size = imgMessage.getSize();
                    // Rows whose items index falls in the visible range get a thumbnail rectangle
                    // for the opening animation.
                    if (start <= i && i <= end) {
                        // 在屏幕内，列表第 0 项是头部
                        View view = layoutManager.findViewByPosition(i + 1);
                        if (view instanceof ChatImageBaseView) {
                            photoItem.thumbRect = GuideViewUtil.getViewRect(((ChatImageBaseView) view).imageContent, 0, 0);
                        }
                    }
                    if (index == -1 && message.equals(item)) {
                        index = imageIndex;
                    }
                    photoItem.invalid = imgMessage.isOverdue();
                    photoItem.galleryId = String.valueOf(imgMessage.getGalleryId());
                    photoItem.canReport = !userInfoManager.isCurrentUser(imgMessage.getGalleryUid().toString());
                    // Images without a gallery id, such as chat screenshots, use the message id
                    // instead and are always reportable.
                    if (imgMessage.getGalleryId() == 0L) {
                        photoItem.galleryId = msg.getId();
                        photoItem.canReport = Boolean.TRUE;
                        photoItem.sourceTag = "chat_screenshot";
                    }
                    photoItem.messageId = msg.getId();
                    photoItems.add(photoItem);
                }
            }
        }
        new PhotoBrowserDialog(this, photoItems, index, true).show();
    }

    public Unit onMentionInput() {
        mentionMember();
        return null;
    }

    /**
     * Price and sender uid are parsed as Long; a non-numeric value throws NumberFormatException.
     */
    public void sendRedPacket(String price, String message) {
        SendRedPacketMessage sendRedPacketMessage = SendRedPacketMessage.obtain(Long.valueOf(price),
                Long.valueOf(selfUser.getUid()), message);
        sendMessage(DPMessage.obtain(conversationTarget.getTargetId(), conversationTarget.getConvType(),
                sendRedPacketMessage));
    }

    public Unit onChoiceConfirmed(SelectChatChoiceEvent event, Dialog dialog) {
        confirmChoice(event, dialog);
        return null;
    }

    /**
     * No new screens start during the exit animation.
     */
    @Override
    public void startActivity(Intent intent) {
        if (exiting) {
            return;
        }
        super.startActivity(intent);
    }

    @Override
    public void onAwardsReceived(ArrayList<SentGift> arrayList) {}

    /**
     * Runs once, after the first bulk read acknowledgement succeeds. It clears unread and posts an
     * exit event with an empty draft and time 0.
     */
    public void updateReadStatus() {
        if (needUpdateReadStatus) {
            // 更新消息读取状态
            ZLog.logD("Chat", "update message read status: " + conversationTarget.getTargetId());
            ImClient.INSTANCE.clearUnread(conversationTarget.getConvType(), conversationTarget.getTargetId());
            needUpdateReadStatus = Boolean.FALSE;
            EventBus.getDefault().post(new ExitChatActivityEvent(conversationTarget.getConvType(), conversationTarget.getTargetId(), "", 0L));
        }
    }

    public Unit onSendError(DPMessage message, EmoticonData buttonConfig) {
        showChoiceHint(message, buttonConfig);
        return null;
    }

    /**
     * 删除一条消息
     */
    public final void removeMessage(int position, DPMessage dPMessage) {
        if (position > 0) {
            Object preObj = items.get(position - 1);
            Object nextObj = null;
            if (position < items.size() - 1) {
                nextObj = items.get(position + 1);
            }
            // 前一条是日期，后一条是日期或者没有，都要删除
            if ((nextObj == null || nextObj instanceof Date) && preObj instanceof Date) {
                items.remove(preObj);
            }
            items.remove(dPMessage);
        } else if (position == 0) {
            items.remove(dPMessage);
        }
        MessageQueue.getInstance().remove(dPMessage.getMsgLocalId());
        refreshMessages();
    }

    /**
     * Counts messages that are neither discussion notices nor recalled; dispatchTouchEvent
     * compares the count against 10.
     */
    public int countVisibleMessages() {
        int count = 0;
        for (Object msgObj : items) {
            if (msgObj instanceof DPMessage) {
                DPMessage msg = (DPMessage) msgObj;
                if (!msg.getMsgType().equals("discussion_notify") && msg.getStatus() != DPMessage.Status.RECALL) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 开始加载历史信息
     */
    public void loadHistoryAround(DPMessage message) {
        if (historyLoading) {
            return;
        }
        historyLoading = true;
        if (historyFetcher == null) {
            (historyFetcher = new HistoryMessageFetcher(this)).getFirstUnreadHistory(conversationTarget.getConvType(),
                    conversationTarget.getTargetId(), (count, msg) -> onHistoryUnreadFound(count, msg));
        }
        // 加载10条记录。
        historyFetcher.getHistoryMessage(conversationTarget.getConvType(), conversationTarget.getTargetId(), message,
                message == null ? "" : message.getSyncId(), 10, loadFromStart, new HistoryCallback() {
                    @Override
                    public void onResult(List<DPMessage> list, boolean isGreater, boolean isMore) {
                        // Flags are set on the callback thread, while list changes run on the UI
                        // thread.
                        setLoadFromStart(IMChatActivity.this, isGreater);
                        IMChatActivity.this.runOnUiThread(() -> {
                            if (InitDataManager.instance.isHistoryHidden()) {
                                addMessages(IMChatActivity.this, false, new ArrayList<>(), true);
                            } else {
                                addMessages(IMChatActivity.this, false, list, isMore);
                            }
                        });
                        setHistoryLoaded(IMChatActivity.this, true);
                        setHistoryLoading(IMChatActivity.this, false);
                    }

                    @Override
                    public void onError() {
                        setHistoryLoading(IMChatActivity.this, false);
                    }
                });
    }

    /**
     * Upload progress reaches only a visible right-side image row. Its child index is its offset
     * from the first visible position plus one.
     */
    @Override
    public void onSendProgress(DPMessage dPMessage, int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dPMessage.getMsgType().equals("image")) {
                    DPMessage message = findLocalMessage(IMChatActivity.this, dPMessage.getMsgLocalId());
                    int index = getItems(IMChatActivity.this).indexOf(message);
                    int first = getLayoutManager(IMChatActivity.this).findFirstVisibleItemPosition();
                    int last = getLayoutManager(IMChatActivity.this).findLastVisibleItemPosition();
                    if (index >= first && index <= last) {
                        View view = IMChatActivity.this.binding.recyclerView.getChildAt(index - first + 1);
                        if (view instanceof ChatImageRightView) {
                            ((ChatImageRightView) view).setProgress(progress);
                        }
                    }
                }
            }
        });
    }

    /**
     * 根据id获取指定消息
     */
    public final DPMessage findMessageById(String messageId) {
        for (Object msgObj : items) {
            if (msgObj instanceof DPMessage) {
                DPMessage message = (DPMessage) msgObj;
                if (message.getId().equals(messageId)) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * A finished recording is sent directly as a voice message.
     */
    @Override
    public void onVoiceRecorded(String localPath, int duration) {
        Logger.d("test_record", "\u53d1\u9001\u8bed\u97f3\u6d88\u606f:" + localPath + ", itme:" + duration + "s");
        sendVoiceMessage(localPath, duration);
    }

    /**
     * 根据LocalId在聊天栈中查找消息
     */
    public final DPMessage findMessageByLocalId(long localId) {
        for (Object msgObj : items) {
            if (msgObj instanceof DPMessage) {
                DPMessage msg = (DPMessage) msgObj;
                if (msg.getMsgLocalId() == localId) {
                    return msg;
                }
            }
        }
        return null;
    }

    public Unit onReportConfirmed(Dialog dialog) {
        reportAndLeave(dialog);
        return null;
    }

    /**
     * Assumes a private chat, because the target is cast to DPFriend.
     */
    public UserInfo getTargetUserInfo() {
        return ((DPFriend) conversationTarget.getTarget()).getUserInfo();
    }

    /**
     * Binds the mixed `items` list: one view type per ChatBaseView type, built in
     * onCreateDefViewHolder, with a header from addHeaderView.
     */
    public class MessageAdapter extends BaseQuickAdapter<Object, MessageAdapter.MessageViewHolder> {
        public MessageAdapter(List<Object> data) {
            super(0, data);
        }

        @Override
        public int getDefItemViewType(int position) {
            // The view type is the ordinal of the item's view type enum, and it must match the
            // checks in onCreateDefViewHolder.
            return ChatBaseView.getViewType(getItem(position)).ordinal();
        }

        /**
         * Date and ChatNotice rows set the text of a time view, and a ChatFold row wires its
         * button to the fold screen. A live DPMessage gets its target, data, resend, remove,
         * report and image-click handlers. A recalled message shows a notice naming the sender in
         * quotes, or a fixed label for the current user.
         */
        @Override
        public void convert(MessageViewHolder helper, Object messageObj) {
            String text;
            TextView timeText;
            if (messageObj instanceof Date) {
                text = DateFormatter.formatChatTime((Date) messageObj);
                timeText = ((ChatTimeView) helper.itemView).timeText;
            } else if (messageObj instanceof ChatFold) {
                ChatFoldMessageView chatFold = (ChatFoldMessageView) helper.itemView;
                chatFold.setDate(((ChatFold) messageObj).getUpdateTime());
                chatFold.ivFold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickInvoker.onClick(v)) {
                            return;
                        }
                        // 跳转到折叠消息
                        ARouter.getInstance().build("/chs/ChatFoldMessageActivity")
                                .withString("target_id", IMChatActivity.this.conversationTarget.getTargetId())
                                .withInt("conversation_type", IMChatActivity.this.conversationTarget.getConvType())
                                .withParcelable("last_message", getFirstLoadedMessage(IMChatActivity.this))
                                .navigation(IMChatActivity.this);
                    }
                });
                return;
            } else if (messageObj instanceof ChatNotice) {
                timeText = ((ChatTimeView) helper.itemView).timeText;
                text = ((ChatNotice) messageObj).getNotice();
            } else {
                if (!(messageObj instanceof DPMessage)) {
                    return;
                }
                DPMessage msg = (DPMessage) messageObj;
                if (msg.getStatus() != DPMessage.Status.RECALL) {
                    View itemView = helper.itemView;
                    if (itemView instanceof ChatBaseView) {
                        ChatBaseView chatView = (ChatBaseView) itemView;
                        chatView.setConvTarget(IMChatActivity.this.conversationTarget.getTarget());
                        chatView.setData(msg);
                        if (chatView instanceof ChatMessageBaseView) {
                            ChatMessageBaseView messageBaseView = (ChatMessageBaseView) chatView;
                            messageBaseView.failImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickInvoker.onClick(v)) {
                                        return;
                                    }
                                    resendMessage(IMChatActivity.this, msg);
                                }
                            });
                            messageBaseView.setOperateListener(new ChatMessageBaseView.OperateListener() {
                                @Override
                                public void onRemove() {
                                    // The adapter position minus the one header row gives the
                                    // index in `items`.
                                    removeMessageFromAdapter(IMChatActivity.this, helper.getAdapterPosition() - 1, msg);
                                }

                                @Override
                                public void onForward() {
                                    ReportHelper.INSTANCE.showReportDialog(IMChatActivity.this,
                                            new IMReportItem(IMReportItem.IMReportType.CHAT_MESSAGE, msg.getId()), null);
                                }

                                @Override
                                public boolean canOperate() {
                                    // Long-press actions are allowed only while the page is not
                                    // sliding.
                                    return IMChatActivity.this.slideProgress <= 0.0F;
                                }
                            });
                        }
                        if (chatView instanceof ChatImageBaseView) {
                            ((ChatImageBaseView) helper.itemView).setOnImageMessageClickListener(IMChatActivity.this);
                        }
                    }
                    return;
                }
                ChatRecallMessageView recallView = (ChatRecallMessageView) helper.itemView;
                String name = IMChatActivity.this.getString(R.string.l3);
                String nickName = msg.getUser() != null ? msg.getUser().getNickname() : "";
                timeText = recallView.timeText;
                text = (!msg.isSelfSend() ? "\"" + nickName + "\"" : name) + IMChatActivity.this.getString(R.string.V9);
            }
            timeText.setText(text);
        }

        /**
         * Time, fold and recall rows use fixed view classes; every other type is built by
         * ChatBaseView.createView.
         */
        @Override
        public MessageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ChatBaseView.MessageViewType.TIME.ordinal()) {
                return new MessageViewHolder(new ChatTimeView(parent.getContext()));
            }
            if (viewType == ChatBaseView.MessageViewType.FOLD_MESSAGE.ordinal()) {
                ChatFoldMessageView chatFold = new ChatFoldMessageView(parent.getContext());
                return new MessageViewHolder(chatFold);
            }
            if (viewType == ChatBaseView.MessageViewType.REVOCATORY_MESSAGE.ordinal()) {
                return new MessageViewHolder(new ChatRecallMessageView(parent.getContext()));
            }
            return new MessageViewHolder(ChatBaseView.createView(parent.getContext(), viewType));
        }

        public class MessageViewHolder extends BaseViewHolder {
            private MessageViewHolder(View view) {
                super(view);
                // Every row fills the list width and wraps its height.
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Read acknowledgement callback that holds the activity weakly. It updates the read status
     * only if the activity still exists.
     */
    public static class ActivityCallback implements ReadStatusCallback {
        public WeakReference<IMChatActivity> activityRef;

        public ActivityCallback(IMChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess() {
            IMChatActivity activity = activityRef.get();
            if (activity != null) {
                activity.updateReadStatus();
            }
        }
    }
}

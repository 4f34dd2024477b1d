package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.IConversationTarget;
import com.ralrelio.xiaodupi.model.event.im.DeleteConversationEvent;
import com.ralrelio.xiaodupi.view.XdpAutoTextView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ClickFilter;
import unnamed.ContentFormatter;
import unnamed.DateFormatter;
import unnamed.EmoticonData;
import unnamed.EmojiTextWatcher;
import unnamed.ImClient;
import unnamed.TextLinkHelper;
import de.greenrobot.event.EventBus;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

/**
 * Conversation list row with a swipe menu for pinning and deleting. The click handlers read the
 * DPConversation from the view tag, so the tag must hold the conversation before any click
 * arrives.
 */
public class FriendChatItemView extends RelativeLayout {
    /**
     * Pixel height of one line of friendWord text, used as emoticon width and height. It stays 0
     * until initView runs.
     */
    public int lineHeight = 0;

    @BindView(7584)
    public SwipeMenuLayout rootLayout;
    @BindView(7597)
    public RoundedAvatarView roundHead;
    @BindView(6090)
    public TextView chatCount;
    @BindView(6422)
    public VipNameView friendName;
    @BindView(6424)
    public XdpAutoTextView friendWord;
    @BindView(6094)
    public TextView chatTime;
    @BindView(6091)
    public ImageView chatFailIV;
    @BindView(6842)
    public ImageView ivStick;
    @BindView(7755)
    public ScaleButton setTopBtn;
    @BindView(6093)
    public ImageView ivNotDisturb;
    @BindView(6755)
    public ImageView genderLogo;
    /**
     * The UserInfo object currently shown in friendName. It is kept so the name is redrawn only
     * when the target supplies a different object, and set to null for non-friend targets so a
     * later friend bind always redraws.
     */
    public UserInfo userInfo;
    public FriendChatItemView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public FriendChatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and binds the fields. It must run before any field is
     * used, which both constructors ensure.
     */
    public final void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.T2,this,true);
        ButterKnife.bind(this);
        Paint paint = new Paint();
        paint.setTextSize(friendWord.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Font metrics top is negative and bottom positive, so their difference is the full line
        // extent. For example top -20.5 and bottom 5.3 give 25.8, rounded up to 26 so emoticons
        // are not clipped.
        lineHeight = (int)Math.ceil(fm.bottom - fm.top);
    }

    /**
     * Row views are reused across conversations, so every branch sets visibility and text
     * explicitly rather than relying on earlier state.
     */
    public void bindConversation(final DPConversation conversation, final int position) {
        // convType 0 targets are treated as DPFriend. When the target or its user info is missing,
        // the friend is filled in from the IM client's cache (which asks for an unknown user) before
        // the row is drawn.
        if (conversation.getConvType()==0 && (conversation.getTarget() == null || ((DPFriend) conversation.getTarget()).getUserInfo() == null)) {
            DPFriend friend = ImClient.INSTANCE.getFriend(conversation.getTargetId());
            if (friend != null) {
                conversation.setTarget(friend);
            }
        }
        boolean isNotDisturb = false;
        IConversationTarget target = conversation.getTarget();
        if (target != null) {
            // topStatus 1 flips the set-top button and shows ivStick.
            setTopBtn.setRotation(conversation.getTopStatus() == 1 ? 180.0f : 0.0f);
            roundHead.loadAvatars(target.getConvAvatarBorder(), target.getConvImage(),false,"");
            // Avatars for convType 1 conversations are drawn 10% larger.
            roundHead.setScaleX(conversation.getConvType() == 1 ? 1.1f : 1f);
            roundHead.setScaleY(conversation.getConvType() == 1 ? 1.1f : 1f);
            // 用户信息变化时才刷新名字
            if (target instanceof DPFriend) {
                DPFriend friend = (DPFriend) target;
                genderLogo.setVisibility(View.GONE);
                if (userInfo == null || isDifferentUser(friend.getUserInfo())) {
                    userInfo = friend.getUserInfo();
                    friendName.setUserName(friend.getUserInfo());
                }
            } else {
                userInfo = null;
                friendName.setPlainName(false, target.getConvName());
                roundHead.loadAvatars(target.getConvAvatarBorder(), target.getConvImage(),false,"");
                genderLogo.setVisibility(View.GONE);
            }
            ivStick.setVisibility(conversation.getTopStatus() == 1 ? VISIBLE : INVISIBLE);
        } else {
            // target 有可能需要异步加载。
            roundHead.resetImages();
            friendName.setPlainName(false, "收取中");
            genderLogo.setVisibility(View.GONE);
        }
        // 消息时间
        long lastUpdateTime = conversation.getLastUpdateTime();
        // A time of 0 means there is none to show. INVISIBLE keeps the time's layout space.
        if (lastUpdateTime != 0) {
            chatTime.setText(DateFormatter.formatChatTime(new Date(lastUpdateTime)));
            chatTime.setVisibility(View.VISIBLE);
        } else {
            chatTime.setVisibility(View.INVISIBLE);
        }


        // 聊天内容
        String convShowContent = ContentFormatter.format(conversation.getConvShowContent());
        if(convShowContent != null){
            SpannableStringBuilder builder = new SpannableStringBuilder(convShowContent);
            // 构造表情，只有文本消息或有草稿时才转化为表情
            if (TextUtils.equals(conversation.getLastMsgType(), "text") || !TextUtils.isEmpty(conversation.getDraft())){
                ArrayList<EmojiTextWatcher.EmojiSpanInfo> list = EmojiTextWatcher.parseEmojis(convShowContent, lineHeight, lineHeight, getContext());
                for(int i = 0 ; i < list.size(); i++){
                    EmojiTextWatcher.EmojiSpanInfo item = list.get(i);
                    // Each span covers item.start up to start + length, so start 3 with length 4
                    // covers characters 3 to 6.
                    builder.setSpan(item.drawable, item.start, item.start + item.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // The formatted content must begin with the mention string and be at least that long,
            // or setSpan throws IndexOutOfBoundsException. The same holds for the draft prefix
            // below.
            if (conversation.isMeMentioned() && conversation.getLastMsgStatus() != 1) {
                String mention = getContext().getString(R.string.z5);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.k)), 0, mention.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                friendWord.setText(builder);
            } else if (!TextUtils.isEmpty(conversation.getDraft())) {
                String mention = getContext().getString(R.string.g3);
                int length = mention.length();
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.k)), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            friendWord.setText(builder);
        }else {
            TextLinkHelper.setText(getContext(), friendWord, "");
        }

        // 未读消息数
        int newMessageCount = conversation.getUnreadCount();

        // Only convType 1 targets are cast to DPDiscussion, and that cast depends on the match.
        if (target != null && conversation.getConvType() == 1) {
            DPDiscussion discussion = (DPDiscussion) target;
            isNotDisturb = discussion.getIsNotDisturb();
        }

        // Both the badge and the do-not-disturb icon are reset before branching because the row is
        // reused.
        chatCount.setVisibility(View.VISIBLE);
        ivNotDisturb.setVisibility(View.INVISIBLE);
        // Counts above 99 show as "99+" in smaller text, so 150 becomes "99+". The background
        // depends on the do-not-disturb state.
        if (newMessageCount > 99) {
            chatCount.setTextSize(10);
            chatCount.setText("99+");
            chatCount.setBackground(ContextCompat.getDrawable(getContext(), isNotDisturb ? R.drawable.u5 : R.drawable.H5));
        } else if (newMessageCount > 0) {
            chatCount.setTextSize(12);
            chatCount.setBackground(ContextCompat.getDrawable(getContext(), isNotDisturb ? R.drawable.u5 : R.drawable.H5));
            chatCount.getPaint().setFakeBoldText(false);
            chatCount.setText(newMessageCount + "");
        } else {
            // With zero or negative unread counts the badge is hidden and the do-not-disturb icon
            // takes its place.
            chatCount.setVisibility(View.INVISIBLE);
            ivNotDisturb.setVisibility(isNotDisturb ? View.VISIBLE : View.INVISIBLE);
        }



        // This runs on the UI thread after this method returns, using the conversation captured
        // here.
        chatFailIV.post(() -> {
            updateChatFailIcon(conversation);
        });
    }

    /**
     * This compares by reference, so a new object with the same data counts as a different user.
     */
    public final boolean isDifferentUser(UserInfo newUserInfo) {
        return userInfo != newUserInfo;
    }

    /**
     * Sent statuses 1 and 2 get distinct icons only while there is no draft. A draft always hides
     * the icon.
     */
    private void updateChatFailIcon(DPConversation conversation) {
        if (conversation.getLastMsgSentStatus() == 1
                && TextUtils.isEmpty(conversation.getDraft())) {
            chatFailIV.setImageResource(R.drawable.w5);
            chatFailIV.setVisibility(View.VISIBLE);
        } else if (conversation.getLastMsgSentStatus() == 2
                && TextUtils.isEmpty(conversation.getDraft())) {
            chatFailIV.setImageResource(R.drawable.F5);
            chatFailIV.setVisibility(View.VISIBLE);
        } else {
            // 清除状态
            chatFailIV.setImageResource(0);
            chatFailIV.setVisibility(View.GONE);
        }

    }

    @OnClick(7586)
    public void clickItem() {
        // This check stacks on the debounce and fast-click checks in the binding.
        if (ClickFilter.isFastClick()) return;
        DPConversation conversation = (DPConversation) getTag();
        if (conversation.getConvType() == 0 && (conversation.getTarget() == null || ((DPFriend) conversation.getTarget()).getUserInfo() == null)) {
            DPFriend friend = ImClient.INSTANCE.getFriend(conversation.getTargetId());
            if (friend != null) {
                conversation.setTarget(friend);
            }
        }
        // The badge is hidden at once, before the chat screen opens.
        chatCount.setVisibility(INVISIBLE);
        ARouter.getInstance().build("/chs/IMChat")
                .withInt("conversation_type", conversation.getConvType())
                .withString("target_id", conversation.getTargetId())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(getContext());
    }


    @OnClick(6292)
    public void onDelete(){
        DPConversation conversation = (DPConversation)getTag();

        // convType 1 conversations get their own confirmation text.
        int messageId = conversation.getConvType() == 1 ? R.string.k0 : R.string.j0;

        new CommonDialog.Builder(getContext()).setStyle(1).content(2,getContext().getString(messageId),"")
                .setConfirmListener(dialog -> deleteConversation(conversation, dialog))
                .configConfirm(confirmConfigListener -> setDeleteHint(confirmConfigListener))
                .setCancelListener(dialog -> dismissDialog(dialog))
                .build().show();
        rootLayout.quickClose();
    }

    /**
     * Sets the confirm button text to R.string.K6.
     */
    private Unit setDeleteHint(EmoticonData em) {
        em.setText(getContext().getString(R.string.K6));
        return null;
    }

    public static Unit dismissDialog(Dialog dialog) {
        dialog.dismiss();
        return null;
    }

    /**
     * Deletes through MessageSyncManager, then posts a DeleteConversationEvent keyed by target id,
     * then dismisses the dialog.
     */
    public static Unit deleteConversation(DPConversation conversation, Dialog dialog) {
        ImClient.INSTANCE.clearConversation(conversation.getConvType(), conversation.getTargetId(), true);
        DeleteConversationEvent event = new DeleteConversationEvent(conversation.getTargetId());
        EventBus.getDefault().post(event);
        dialog.dismiss();
        return null;
    }

    /**
     * Requests the opposite of the current pin state. A null tag is skipped after the rootLayout
     * call.
     */
    @OnClick(7755)
    public void onSetTop(){
        DPConversation conversation = (DPConversation) getTag();
        rootLayout.smoothClose();
        if(conversation != null){
            setTopBtn.setRotation(conversation.getTopStatus() == 1 ? 180.0f : 0.0f);
            ImClient.INSTANCE.setConversationTop(conversation.getConvType(), conversation.getTargetId(), conversation.getTopStatus() != 1);
        }
    }
}

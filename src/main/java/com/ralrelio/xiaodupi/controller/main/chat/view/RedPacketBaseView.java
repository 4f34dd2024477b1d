/*
 * Draws a red-packet chat message and turns its clicks into EventBus events, with the left and
 * right variants subclassing it. A tap on the packet image posts a request for packet info, and
 * openPacketDetail posts a jump to the packet's detail. While attached to a window the view is
 * registered with the bus. An UpdateRedPacketStateEvent with this message's packet id marks the
 * content received, saves the message and redraws it. The posting and event-handling methods
 * return early when the content is not a SendRedPacketMessage.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.SendRedPacketMessage;
import com.ralrelio.xiaodupi.model.event.im.GetChatRedPacketInfoEvent;
import com.ralrelio.xiaodupi.model.event.im.JumpToRedPacketDetailEvent;
import com.ralrelio.xiaodupi.model.event.im.UpdateRedPacketStateEvent;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import de.greenrobot.event.EventBus;
import unnamed.ImClient;

/**
 * 讯息红包类
 */
public class RedPacketBaseView extends ChatMessageBaseView {

    @BindView(R.id.iv_red_packet)
    public ImageView ivRedPacket;
    @BindView(R.id.group_member_name)
    public VipNameView groupMemberName;
    @BindView(R.id.tv_role)
    public TextView tvRole;

    public RedPacketBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This line dereferences ivRedPacket, so the superclass constructor must already have
        // bound the views, or it throws.
        ivRedPacket.setOnLongClickListener(this);
    }

    @OnClick(R.id.iv_red_packet)
    public void clickIvRedPacket() {
        sendGetPacketInfo();
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        // Name and role are filled after the superclass has applied its own sent-status state.
        bindNameView(groupMemberName, tvRole);
    }

    public void sendGetPacketInfo() {
        if (!(message.getMsgContent() instanceof SendRedPacketMessage))
            return;
        // Only the packet id travels on the bus; the subscriber that handles the event does the
        // lookup.
        EventBus.getDefault().post(new GetChatRedPacketInfoEvent(((SendRedPacketMessage)message.getMsgContent()).getPacketId()));
    }

    public void openPacketDetail() {
        if (!(message.getMsgContent() instanceof SendRedPacketMessage))
            return;
        EventBus.getDefault().post(new JumpToRedPacketDetailEvent(((SendRedPacketMessage) message.getMsgContent()).getPacketId()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach can happen more than once, and EventBus rejects a second register of the same
        // subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from holding and updating a view that is off
        // screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With EventBus's onEventMainThread convention this handler runs on the UI thread, so it may
     * touch views directly. Every attached red-packet view gets each event.
     */
    public void onEventMainThread(UpdateRedPacketStateEvent event) {
        if (!(message.getMsgContent() instanceof SendRedPacketMessage))
            return;
        // Views whose packet id differs ignore the event.
        if (((SendRedPacketMessage) message.getMsgContent()).getPacketId() == event.getPacketId()) {
            ((SendRedPacketMessage) message.getMsgContent()).setReceived(true);
            // The received flag is saved before the redraw, so a reload of the message shows the
            // same state.
            ImClient.INSTANCE.saveMessage(message);
            updateSentStatus();
        }
    }
}

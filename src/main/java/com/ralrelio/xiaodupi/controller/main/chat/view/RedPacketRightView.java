/*
 * Red-packet view for the right layout. What a tap does depends on the conversation type: private
 * conversations jump straight to the packet detail, and other types request packet info. Each
 * sent-status update swaps the packet image according to the received flag.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.SendRedPacketMessage;

public class RedPacketRightView extends RedPacketBaseView {

    public RedPacketRightView(Context context) {
        this(context, null);
    }

    public RedPacketRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.message_red_packet_right_view;
    }

    @Override
    @OnClick(R.id.iv_red_packet)
    public void clickIvRedPacket() {
        // Example: ConvType.PRIVATE calls openPacketDetail, and every other conversation type
        // calls sendGetPacketInfo.
        if (message.getConvType() == DPMessage.ConvType.PRIVATE)
            openPacketDetail();
        else
            sendGetPacketInfo();
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        // Non red-packet content returns early and leaves the image unchanged.
        if (!(message.getMsgContent() instanceof SendRedPacketMessage))
            return;
        boolean received = ((SendRedPacketMessage) message.getMsgContent()).isReceived();
        // For example, received true shows receive_red_packet_done and false shows
        // receive_red_packet_default.
        ivRedPacket.setImageResource(received ? R.drawable.receive_red_packet_done : R.drawable.receive_red_packet_default);
    }
}

/*
 * Red-packet view that uses the left layout and adds the rl_message container. Taps always request
 * packet info. Each sent-status update redraws the packet image from the message's received flag.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.SendRedPacketMessage;

public class RedPacketLeftView extends RedPacketBaseView {

    @BindView(R.id.rl_message)
    public RelativeLayout rlMessage;

    public RedPacketLeftView(Context context) {
        // Each constructor chains down to the three-argument one, which binds views in the
        // superclass.
        this(context, null);
    }

    public RedPacketLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.message_red_packet_left_view;
    }

    @Override
    @OnClick(R.id.iv_red_packet)
    public void clickIvRedPacket() {
        // Same behaviour as the base: a tap only asks for packet info.
        sendGetPacketInfo();
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        // For content of any other type the image stays as it was.
        if (!(message.getMsgContent() instanceof SendRedPacketMessage))
            return;
        boolean received = ((SendRedPacketMessage) message.getMsgContent()).isReceived();
        // For example, received true shows receive_red_packet_done and false shows
        // receive_red_packet_default.
        ivRedPacket.setImageResource(received ? R.drawable.receive_red_packet_done : R.drawable.receive_red_packet_default);
    }
}

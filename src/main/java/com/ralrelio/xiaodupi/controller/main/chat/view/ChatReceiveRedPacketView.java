/*
 * Shows a received-red-packet notice. setData acts only on ReceiveRedPacketMessage content: it
 * fills contentText with text built for the current user id. tvExtra is shown only outside private
 * chats, for a finished packet that the current user sent.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ReceiveRedPacketMessage;

import unnamed.UserInfoManager;

public class ChatReceiveRedPacketView extends ChatBaseView {

    @BindView(R.id.C6)
    public TextView contentText;

    @BindView(R.id.cw)
    public TextView tvExtra;

    public ChatReceiveRedPacketView(Context context) {
        super(context);
    }

    @Override
    public int getResId() {
        return R.layout.v7;
    }

    @Override
    public void setData(DPMessage message) {
        super.setData(message);
        if (!(message.getMsgContent() instanceof ReceiveRedPacketMessage)) {
            return;
        }
        ReceiveRedPacketMessage receiveRedPacketMessage = (ReceiveRedPacketMessage)message.getMsgContent();
        UserInfoManager userInfoManager = UserInfoManager.instance;
        // With no stored user id, neither view is updated. A non-numeric id makes Long.valueOf
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(userInfoManager.getUserId())) {
            long userId = Long.valueOf(userInfoManager.getUserId()).longValue();
            this.contentText.setText(receiveRedPacketMessage.getReceiveStr(userId));
            // In a group chat, a finished packet whose sender uid equals the current user shows
            // the extra string; every other case hides it.
            if (message.getConvType() != DPMessage.ConvType.PRIVATE && receiveRedPacketMessage.getIsFinish() && userId == receiveRedPacketMessage.getSendUid()) {
                this.tvExtra.setText(getContext().getString(R.string.yd));
                this.tvExtra.setVisibility(View.VISIBLE);
            } else {
                this.tvExtra.setVisibility(View.GONE);
            }
        }
    }
}

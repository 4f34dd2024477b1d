/*
 * Displays a gift chat message: the gift image, a caption and an optional level badge. The
 * constructor wires long presses on the content area to this view. updateSentStatus then fills the
 * bound views from the current message and conversation target each time it runs.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.IConversationTarget;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.gift.GiftMessage;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class GiftBaseView extends ChatMessageBaseView {
    @BindView(6263)
    public RelativeLayout contentLayout;//布局
    @BindView(8259)
    public TextView giftName;//礼物名称
    @BindView(6313)
    public DPGiftView dpGiftView;//礼物显示
    @BindView(8263)
    public VipNameView groupMemberName;//成员名字
    @BindView(8349)
    public TextView tvRole;//成员职位
    @BindView(6786)
    public ImageView ivLevel;

    /**
     * contentLayout must already be bound when the superclass constructor returns, or this line
     * would throw. Passing this works because the base view is the long-click listener.
     */
    public GiftBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        contentLayout.setOnLongClickListener(this);
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        // For non-gift content the method returns here, so the gift views keep whatever they last
        // showed.
        if (!(message.getMsgContent() instanceof GiftMessage)) return;
        bindNameView(groupMemberName,tvRole);
        GiftMessage giftMessage=(GiftMessage)message.getMsgContent();
        dpGiftView.showGift(giftMessage.getImage(),giftMessage.getZipUrl(),R.drawable.h1);
        IConversationTarget convTarget = this.convTarget;
        // A one-to-one friend chat gets a fixed caption. A group discussion builds one from its
        // id. Any other target leaves giftName unchanged.
        if(convTarget instanceof DPFriend){
            giftName.setText(context.getString(R.string.r0));
        }else if(convTarget instanceof DPDiscussion){
            giftName.setText(giftMessage.getChatStr(((DPDiscussion)convTarget).getId()));
        }
        // Made visible first so a view hidden for an earlier message shows again. Only levels 20,
        // 30 and 40 get a badge; level 10, for example, ends in the else branch and stays GONE.
        ivLevel.setVisibility(View.VISIBLE);
        if(giftMessage.getLevel() == 20){
            ivLevel.setBackgroundResource(R.drawable.V4);
        }
        else if(giftMessage.getLevel() == 30){
            ivLevel.setBackgroundResource(R.drawable.W4);
        }
        else if(giftMessage.getLevel() == 40){
            ivLevel.setBackgroundResource(R.drawable.U4);
        }else {
            ivLevel.setVisibility(View.GONE);
        }
    }


}

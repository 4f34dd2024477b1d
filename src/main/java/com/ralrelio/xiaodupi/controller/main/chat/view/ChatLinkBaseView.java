/*
 * Shows a shared-link chat message as a card with a title, an image, the sender's name and role,
 * and opens the share URL when the card is tapped. updateSentStatus fills the card from
 * LinkMessage content and picks its background by sender. ClickLink passes the URL to UrlRouter
 * with a source tag taken from the conversation type. Only the three-argument constructor exists.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.LinkMessage;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ImageLoader;
import unnamed.UrlRouter;

public class ChatLinkBaseView extends ChatMessageBaseView {
    @BindView(6263)
    public RelativeLayout contentLayout;
    @BindView(8263)
    public VipNameView groupMemberName;
    @BindView(6923)
    public RoundedImageView ivLinkImage;
    @BindView(6264)
    public XDPTextView textView;
    @BindView(8349)
    public TextView tvRole;

    public ChatLinkBaseView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // contentLayout must already be bound when the super constructor returns; long presses on
        // the card are handled by this view.
        this.contentLayout.setOnLongClickListener(this);
    }

    @OnClick({6263})
    public void ClickLink() {
        if (this.message.getMsgContent() instanceof LinkMessage) {
            LinkMessage msgContent = (LinkMessage) this.message.getMsgContent();
            // Private conversations tag the open as "chat", all others as "discussion".
            UrlRouter.openUrlWithSource(this.context, msgContent.getShareUrl(), this.message.getConvType() == DPMessage.ConvType.PRIVATE ? "chat" : "discussion");
        }
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        if (this.message.getMsgContent() instanceof LinkMessage) {
            bindNameView(this.groupMemberName, this.tvRole);
            LinkMessage msgContent = (LinkMessage) this.message.getMsgContent();
            this.textView.setText(msgContent.getShareTitle());
            ImageLoader.with(getContext()).load(msgContent.getShareImage()).placeholder(R.drawable.A2).into(this.ivLinkImage);
            // The background is chosen only when the message has a user; otherwise the card keeps
            // its current background. Self-sent messages get one drawable and all others get the
            // other.
            if (this.message.getUser() != null) {
                this.message.getUser().getUserInfo();
                this.contentLayout.setBackgroundResource(this.message.isSelfSend() ? R.drawable.M2 : R.drawable.L2);
            }
        }
    }
}

/*
 * Shows an image-link chat message as a card with a title, message text and an image, and opens
 * the link when the card is tapped. updateSentStatus fills the card from ImageLinkMessage content.
 * clickImageLink, bound to taps on contentLayout, sends the URL through UrlRouter with a source
 * tag taken from the conversation type. ChatImageLinkLeftView and ChatImageLinkRightView only
 * supply the layout.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageLinkMessage;

import unnamed.HtmlTextHelper;
import unnamed.ImageLoader;
import unnamed.UrlRouter;

public class ChatImageLinkBaseView extends ChatMessageBaseView {
    @BindView(6263)
    public View contentLayout;
    @BindView(6720)
    public ImageView ivContentBg;
    @BindView(6719)
    public RoundedImageView ivLinkImage;
    @BindView(8293)
    public TextView tvMessage;
    @BindView(8384)
    public TextView tvTitle;

    public ChatImageLinkBaseView(Context context) {
        this(context, null);
    }

    @OnClick({6263})
    public void clickImageLink() {
        if (this.message.getMsgContent() instanceof ImageLinkMessage) {
            ImageLinkMessage msgContent = (ImageLinkMessage) this.message.getMsgContent();
            // Private conversations pass the source "chat"; every other conversation type passes
            // "discussion".
            UrlRouter.openUrlWithSource(this.context, msgContent.getUrl(), this.message.getConvType() == DPMessage.ConvType.PRIVATE ? "chat" : "discussion");
        }
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        if (this.message.getMsgContent() instanceof ImageLinkMessage) {
            ImageLinkMessage msgContent = (ImageLinkMessage) this.message.getMsgContent();
            // Title and message both go through HtmlTextHelper, which receives the target TextView
            // as well as the text.
            this.tvTitle.setText(HtmlTextHelper.INSTANCE.setHtmlText(this.context, this.tvTitle, msgContent.getTitle()));
            this.tvMessage.setText(HtmlTextHelper.INSTANCE.setHtmlText(this.context, this.tvMessage, msgContent.getMessage()));
            ImageLoader.with(this.context).load(msgContent.getImage()).into(this.ivLinkImage);
        }
    }

    public ChatImageLinkBaseView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChatImageLinkBaseView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // contentLayout must be bound by the time the super constructor returns, or this throws
        // NullPointerException; long presses on the card go to this view.
        this.contentLayout.setOnLongClickListener(this);
    }
}

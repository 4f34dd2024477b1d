/*
 * Draws an image chat message and opens its link on tap, with the left and right variants
 * differing only in layout. updateSentStatus loads the message image with a placeholder. The view
 * is its own click and long-click listener for the image. A tap goes through ClickInvoker and
 * then, when the message has a URL, through UrlRouter tagged with the source "Chat_XDPImage".
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.XDPImageMessage;

import unnamed.ClickInvoker;
import unnamed.ImageLoader;
import unnamed.UrlRouter;

public class XDPImageBaseView extends ChatMessageBaseView implements View.OnClickListener {

    @BindView(R.id.content_img)
    public ImageView contentImg;

    public XDPImageBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both listeners are set in the base constructor, so every subclass gets them without
        // wiring anything.
        contentImg.setOnLongClickListener(this);
        contentImg.setOnClickListener(this);
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        if (message.getMsgContent() instanceof XDPImageMessage) {
            XDPImageMessage xdp = (XDPImageMessage) message.getMsgContent();
            // default_avatar shows while the image loads; other content types leave the image
            // untouched.
            ImageLoader.with(getContext()).load(xdp.getImage()).placeholder(R.drawable.default_avatar).into(contentImg);
        }
    }

    @Override
    public void onClick(View view) {
        // A true result from ClickInvoker.onClick consumes the tap before any navigation.
        if (ClickInvoker.onClick(view)) {
            return;
        }
        if (message.getMsgContent() instanceof XDPImageMessage) {
            XDPImageMessage xdp = (XDPImageMessage) message.getMsgContent();
            // A null or empty URL makes the tap do nothing.
            if (!TextUtils.isEmpty(xdp.getUrl())) {
                UrlRouter.openUrlWithSource(context, xdp.getUrl(), "Chat_XDPImage");
            }
        }
    }
}

/*
 * Shows a discussion notification message as one line of text. When the notification's type is
 * "add_member", the text is a spannable built from the conversation string and its links can be
 * tapped. Any other type shows the plain conversation string.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.DiscussionNotifyMessage;

public class ChatDiscussionNotifyView extends ChatBaseView {

    @BindView(R.id.C6)
    public TextView contentText;

    public ChatDiscussionNotifyView(Context context) {
        super(context);
    }

    @Override
    public int getResId() {
        return R.layout.v7;
    }

    @Override
    public void setData(DPMessage dpMessage) {
        super.setData(dpMessage);
        // The message content is cast to DiscussionNotifyMessage, so this view must only be given
        // discussion notification messages; any other content type throws ClassCastException here.
        if (((DiscussionNotifyMessage) dpMessage.getMsgContent()).getNotifyContent().getType().equals("add_member")) {
            DiscussionNotifyMessage message = (DiscussionNotifyMessage) dpMessage.getMsgContent();
            contentText.setText(message.getChatSpannableString(dpMessage.getMsgContent().getConversationStr()));
            // Clickable spans inside the text respond to taps only while LinkMovementMethod is
            // installed; without it they are drawn but inert.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentText.setText(dpMessage.getMsgContent().getConversationStr());
        }
    }
}

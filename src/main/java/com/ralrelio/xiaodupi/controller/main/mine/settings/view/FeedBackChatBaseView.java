/*
 * Base for text bubbles in the feedback chat. setData lets ChatMessageBaseView apply the item,
 * then puts its content into textView through TextLinkHelper; subclasses choose the layout and the
 * bubble background.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatMessageBaseView;
import com.ralrelio.xiaodupi.model.chat.FriendChatItem;

import unnamed.TextLinkHelper;

public class FeedBackChatBaseView extends ChatMessageBaseView {
    @BindView(6264)
    public TextView textView;

    public FeedBackChatBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(FriendChatItem item) {
        super.setData(item);
        // Unknown items and null content get string n0, written back into the item, so later reads
        // of item.content see that text as well.
        if (item.isUnknown() || item.content == null) {
            item.content = context.getString(R.string.n0);
        }

        TextLinkHelper.setLinkedText(getContext(), textView, item.content, 1.0F, "", false, true, null, null);
    }
}

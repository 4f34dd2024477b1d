/*
 * Left-hand feedback text bubble: uses layout m5 and, after the base setData fills the text, gives
 * textView the G5 background.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.FriendChatItem;

public class FeedBackChatLeftView extends FeedBackChatBaseView {
    public FeedBackChatLeftView(Context context) {
        // The shorter constructors chain down with null attributes and defStyleAttr 0.
        this(context, null);
    }

    public FeedBackChatLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedBackChatLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.m5;
    }

    @Override
    public void setData(FriendChatItem item) {
        super.setData(item);

        // Set after super.setData, so the background is applied again on every bind.
        textView.setBackgroundResource(R.drawable.G5);
    }
}

package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

/**
 * Link message view whose only difference from ChatLinkRightView is the layout returned by
 * getResId.
 */
public class ChatLinkLeftView extends ChatLinkBaseView{
    public ChatLinkLeftView(Context context) {
        this(context, null);
    }

    public ChatLinkLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLinkLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.D5;
    }

    /**
     * Adds nothing to the base status update.
     */
    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
    }

}

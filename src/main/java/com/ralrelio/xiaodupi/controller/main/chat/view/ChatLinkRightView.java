package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

/**
 * Same as ChatLinkLeftView apart from the layout from getResId; the sent-status update is
 * inherited unchanged.
 */
public class ChatLinkRightView extends ChatLinkBaseView{
    public ChatLinkRightView(Context context) {
        this(context, null);
    }

    public ChatLinkRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLinkRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.E5;
    }
}

package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

/**
 * Image row that shares all behaviour with ChatImageLeftView except the layout from getResId.
 */
public class ChatImageRightView extends ChatImageBaseView {
    public ChatImageRightView(Context context) {
        super(context);
    }

    @Override
    public int getResId() {
        return R.layout.C5;
    }

    public void setMargin(int margin) {
    }

    public ChatImageRightView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}

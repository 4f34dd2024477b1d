/*
 * Second image-link message variant, differing from the other only in the layout resource returned
 * by getResId; filling and click handling come from ChatImageLinkBaseView.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class ChatImageLinkRightView extends ChatImageLinkBaseView {
    public ChatImageLinkRightView(Context context) {
        super(context);
    }

    @Override
    public int getResId() {
        return R.layout.A5;
    }

    public ChatImageLinkRightView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}

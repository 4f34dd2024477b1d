/*
 * Image message variant with its own layout resource; its updateSentStatus override only calls the
 * inherited one, so all loading and sizing comes from ChatImageBaseView.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class ChatImageLeftView extends ChatImageBaseView {
    public ChatImageLeftView(Context context) {
        super(context);
    }

    @Override
    public int getResId() {
        return R.layout.B5;
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
    }

    public ChatImageLeftView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}

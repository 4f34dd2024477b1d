/*
 * Image-link message variant that only picks its layout resource through getResId; all binding,
 * filling and click handling are inherited from ChatImageLinkBaseView.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class ChatImageLinkLeftView extends ChatImageLinkBaseView {
    public ChatImageLinkLeftView(Context context) {
        super(context);
    }

    @Override
    public int getResId() {
        return R.layout.z5;
    }

    public ChatImageLinkLeftView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}

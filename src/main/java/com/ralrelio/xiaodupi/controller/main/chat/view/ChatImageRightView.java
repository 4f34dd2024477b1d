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

    /**
     * Upload progress of the picture being sent, 0 to 100, shown over it until the upload is done.
     */
    public void setProgress(int progress) {
        progressText.setVisibility(progress < 100 ? VISIBLE : GONE);
        progressText.setText(progress + "%");
    }

    public ChatImageRightView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}

/*
 * Right-side emotion message view that only supplies its own layout; all binding, sizing and voice
 * behaviour comes from ChatEmotionBaseView.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class ChatEmotionRightView extends ChatEmotionBaseView {

    public ChatEmotionRightView(Context context) {
        super(context);
    }

    public ChatEmotionRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.v5;
    }
}

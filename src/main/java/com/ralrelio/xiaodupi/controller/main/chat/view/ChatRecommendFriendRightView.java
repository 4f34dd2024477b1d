/*
 * Right-side recommended-friend bubble: all behaviour comes from ChatRecommendFriendBaseView, and
 * this class only supplies the K5 layout.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

/**
 * 推荐好友消息（右侧）
 */

public class ChatRecommendFriendRightView
        extends ChatRecommendFriendBaseView {

    @Override
    public int getResId() {
        return R.layout.K5;
    }

    /**
     * The shorter constructors pass null attributes and style 0 down to the three-argument one.
     */
    public ChatRecommendFriendRightView(Context context) {
        this(context, null);
    }

    public ChatRecommendFriendRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRecommendFriendRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

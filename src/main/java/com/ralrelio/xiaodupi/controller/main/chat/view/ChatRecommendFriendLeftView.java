/*
 * Left-side recommended-friend bubble: all behaviour comes from ChatRecommendFriendBaseView, and
 * this class only supplies the J5 layout.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

/**
 * 推荐好友消息（左侧）
 */

public class ChatRecommendFriendLeftView
        extends ChatRecommendFriendBaseView {

    @Override
    public int getResId() {
        return R.layout.J5;
    }

    /**
     * The shorter constructors pass null attributes and style 0 down to the three-argument one.
     */
    public ChatRecommendFriendLeftView(Context context) {
        this(context, null);
    }

    public ChatRecommendFriendLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRecommendFriendLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Left-aligned message board chat bubble. It only supplies its own layout resource and keeps the
 * base view's constructors and sent-status rendering as they are.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class MessageBoardLeftView extends MessageBoardBaseView {

    public MessageBoardLeftView(Context context) {
        this(context, null);
    }

    public MessageBoardLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBoardLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.view_message_board_left;
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();

    }
}

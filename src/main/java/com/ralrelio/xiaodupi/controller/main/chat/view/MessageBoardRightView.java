/*
 * Right-aligned message board chat bubble. Like the left one, it changes nothing except the layout
 * resource it reports.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class MessageBoardRightView extends MessageBoardBaseView {

    public MessageBoardRightView(Context context) {
        this(context, null);
    }

    public MessageBoardRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBoardRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.view_message_board_right;
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();

    }
}

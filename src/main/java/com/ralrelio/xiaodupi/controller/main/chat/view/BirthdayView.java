/*
 * Birthday message row that only chooses the layout; all binding and text logic comes from
 * BirthdayBaseView.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class BirthdayView extends BirthdayBaseView {

    public BirthdayView(Context context) {
        this(context, null);
    }

    public BirthdayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BirthdayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the ChatBaseView constructor to pick the layout to inflate.
     */
    @Override
    public int getResId() {
        return R.layout.view_chat_birthday;
    }

}

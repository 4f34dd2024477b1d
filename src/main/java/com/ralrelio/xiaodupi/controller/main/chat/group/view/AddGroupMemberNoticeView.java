/*
 * Inflates a fixed notice layout into itself as soon as it is constructed; it has no data or
 * listeners, so it only shows what that layout holds.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.R;

public class AddGroupMemberNoticeView extends RelativeLayout {

    /**
     * No Context-only constructor exists, so creating this view always requires an AttributeSet
     * argument.
     */
    public AddGroupMemberNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddGroupMemberNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.c7, this, true);
    }
}

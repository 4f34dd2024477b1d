/*
 * Inflates a layout holding one text view into this LinearLayout and fills that view through
 * setContentTextView.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

/**
 * 聊天提示信息模块
 */

public class ChatInfoView extends LinearLayout {
    @BindView(6264)
    public TextView contentTextView;

    public ChatInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * ButterKnife.bind must follow inflation, because the bound text view exists only once layout
     * q7 is inflated into this view.
     */
    public final void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.q7, this, true);
        ButterKnife.bind(this);
    }

    public void setContentTextView(String msg) {
        contentTextView.setText(msg);
    }
}

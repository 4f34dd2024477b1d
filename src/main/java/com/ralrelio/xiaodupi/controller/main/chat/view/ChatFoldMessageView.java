/*
 * A chat-list row that inflates its own layout, binds an image view and a text view, and shows a
 * formatted date in the text through a string resource.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

import java.util.Date;

import unnamed.DateFormatter;

public class ChatFoldMessageView extends ConstraintLayout {
    @BindView(6596)
    public ImageView ivFold;
    @BindView(8137)
    public TextView tvRight;

    public ChatFoldMessageView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.t5, this, true);
        ButterKnife.bind(this);
    }

    public ChatFoldMessageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    public void setDate(long time) {
        // Zero means no date: the call returns and tvRight keeps whatever text it had.
        if (time == 0) {
            return;
        }
        this.tvRight.setText(getContext().getString(R.string.m0, DateFormatter.formatDate(new Date(time))));
    }
}

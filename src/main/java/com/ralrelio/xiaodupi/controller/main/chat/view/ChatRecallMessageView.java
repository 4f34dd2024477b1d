/*
 * Shows a recall notice line: each constructor inflates the layout into this view and binds
 * timeText from it, so timeText can be used as soon as construction returns.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

public class ChatRecallMessageView extends LinearLayout {

    @BindView(R.id.C6)
    public TextView timeText;

    public ChatRecallMessageView(Context context) {
        super(context);
        initView();
    }

    public ChatRecallMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must be attached to this before ButterKnife.bind, because binding looks up
        // the ids among the inflated children.
        inflater.inflate(R.layout.z7, this, true);
        ButterKnife.bind(this);
    }
}

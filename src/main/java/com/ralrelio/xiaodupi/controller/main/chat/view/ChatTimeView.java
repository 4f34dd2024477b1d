/*
 * Inflates layout v7 into this LinearLayout and binds timeText. alignToLeft then switches that
 * text from horizontally centered to left-aligned with zero left margin and a muted color.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

public class ChatTimeView extends LinearLayout {

    @BindView(R.id.C6)
    public TextView timeText;

    public ChatTimeView(Context context) {
        super(context);
        initView();
    }

    public ChatTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * With attachToRoot set to true, the inflated views become children of this layout, and
     * ButterKnife.bind searches them by id; binding before inflating would not find timeText.
     */
    public final void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.v7, this, true);
        ButterKnife.bind(this);
    }

    public void alignToLeft() {
        // The cast assumes timeText's parent in layout v7 is a RelativeLayout; any other params
        // type would throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeText.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.leftMargin = 0;
        // The params are set again so the removed rule and margin take effect on the next layout
        // pass.
        timeText.setLayoutParams(layoutParams);
        timeText.setTextColor(Color.parseColor("#BCB7CF"));
    }
}

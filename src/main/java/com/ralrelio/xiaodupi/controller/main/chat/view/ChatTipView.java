/*
 * Inflates layout x7 into this LinearLayout and binds contentText. setTipContent writes the given
 * string into that text view. Both constructors inflate, so setTipContent can be called right
 * after construction.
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

public class ChatTipView extends LinearLayout {

    @BindView(R.id.C6)
    public TextView contentText;
    
    public ChatTipView(Context context) {
        super(context);
        initView();
    }

    public ChatTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, which looks up contentText among the newly
     * added children.
     */
    public final void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.x7, this, true);
        ButterKnife.bind(this);
    }

    public void setTipContent(String text) {
        contentText.setText(text);
    }
}

package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

/**
 * Shows a received-packet text. The two- and three-argument constructors exist, so it is created from
 * XML or with explicit style arguments.
 */
public class ChatReceivedPacketView extends RelativeLayout {

    @BindView(R.id.z6)
    public TextView contentText;

    public ChatReceivedPacketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatReceivedPacketView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Binding must follow inflation so contentText can be found.
     */
    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.S5, this, true);
        ButterKnife.bind(this);
    }
}

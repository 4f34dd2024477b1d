package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;

import unnamed.ClickInvoker;

/**
 * Message-count banner with an arrow. arrowDirection decides both the arrow's orientation and what
 * a click does.
 */
public class ChatMessageCountNoticeView extends LinearLayout {
    @BindView(R.id.Kw)
    public TextView messageCountTV;
    @BindView(R.id.za)
    public ImageView ivArrow;

    /**
     * 0 flips the arrow and makes clicks load history; any other value scrolls to the bottom.
     * Defaults to 1 when the attribute is absent.
     */
    public int arrowDirection = 1;

    public ChatMessageCountNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMessageCountNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute must be read before initView, which depends on arrowDirection.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatMessageCountNoticeView);
        arrowDirection = a.getInt(R.styleable.ChatMessageCountNoticeView_arrowDirection, 1);
        a.recycle();
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.t7, this);
        ButterKnife.bind(this, view);
        if (arrowDirection == 0) {
            // Flips the arrow vertically in place.
            ivArrow.setScaleY(-1);
        }
    }

    /**
     * Counts are capped: 999 shows "999" and 1000 shows "999+". Zero and negative values are
     * formatted as they are.
     */
    public void setData(int count) {
        if (count > 999) {
            messageCountTV.setText(getContext().getString(R.string.C7, "999+"));
        } else {
            messageCountTV.setText(getContext().getString(R.string.C7, count + ""));
        }
    }

    public void setOnClickEvent(IMChatActivity activity) {
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                if (arrowDirection == 0) {
                    activity.jumpToFirstUnread();
                } else {
                    activity.scrollToBottom();
                }
            }
        });
    }
}

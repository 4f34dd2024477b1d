/*
 * Provides a frame layout that inflates R.layout.s7 into itself in every constructor and binds the
 * tvChatTabStatus text view with ButterKnife, so the field is ready once construction ends. The
 * one-argument and two-argument constructors pass down to the three-argument one, which alone does
 * the inflation.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view.associaiton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ChatListHeaderView extends FrameLayout {

    @BindView(R.id.vv)
    public XDPTextView tvChatTabStatus;

    public ChatListHeaderView(Context context) {
        this(context, null);
    }

    public ChatListHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateAndBind();
    }

    public final void inflateAndBind() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this with attach set to true makes the inflated layout a child of this frame,
        // which is where ButterKnife.bind then looks for R.id.vv.
        inflater.inflate(R.layout.s7, this, true);

        ButterKnife.bind(this);
    }

    public void onInflated() {
    }

    /**
     * Clears the connection status line, so the header keeps no stale state once its list is
     * gone.
     */
    public void reset() {
        tvChatTabStatus.setText("");
    }


    public XDPTextView getTvChatTabStatus() {
        return tvChatTabStatus;
    }
}

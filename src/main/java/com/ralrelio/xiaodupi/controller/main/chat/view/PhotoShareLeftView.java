/*
 * Left-side photo share bubble that uses its own layout and binds one extra container, rlMessage.
 * All rendering comes from the base class.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;

public class PhotoShareLeftView extends PhotoShareBaseView {

    @BindView(R.id.rl_message)
    public RelativeLayout rlMessage;


    public PhotoShareLeftView(Context context) {
        this(context, null);
    }

    public PhotoShareLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoShareLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.view_photo_share_left;
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();

    }
}

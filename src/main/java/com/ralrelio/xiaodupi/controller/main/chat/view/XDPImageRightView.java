/*
 * Image message view that only supplies the right layout; binding, loading and click handling come
 * from the base view.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class XDPImageRightView extends XDPImageBaseView {

    public XDPImageRightView(Context context) {
        this(context, null);
    }

    public XDPImageRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XDPImageRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.message_xdp_image_right_view;
    }
}

/*
 * Right-side photo share bubble that supplies only its own layout. Binding, rendering and tap
 * handling all come from PhotoShareBaseView.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class PhotoShareRightView extends PhotoShareBaseView {

    public PhotoShareRightView(Context context) {
        this(context, null);
    }

    public PhotoShareRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoShareRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.view_photo_share_right;
    }
}

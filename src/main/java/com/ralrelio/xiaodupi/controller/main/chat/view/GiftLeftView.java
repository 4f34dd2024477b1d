/*
 * A gift message view that differs from the base view only in which layout it inflates, w5.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.xiaodupi.R;

public class GiftLeftView extends GiftBaseView {

    public GiftLeftView(Context context) {
        this(context, null);
    }

    public GiftLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftLeftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getResId() {
        // The only difference from GiftRightView is this layout id.
        return R.layout.w5;
    }

}

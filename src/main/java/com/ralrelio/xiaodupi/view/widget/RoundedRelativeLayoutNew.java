package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.component.base.view.RoundedRelativeLayout;

/**
 * The rounded-corner layout of the recording ball; the corner clipping is RoundedRelativeLayout's.
 */
public class RoundedRelativeLayoutNew extends RoundedRelativeLayout {
    public RoundedRelativeLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedRelativeLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager the photo and goods image pages are shown in.
 */
public class DPViewPager extends ViewPager {
    public DPViewPager(Context context) {
        super(context);
    }

    public DPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.ralrelio.xiaodupi.view.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of emoticon pages above an emoticon keyboard's tool bar.
 */
public class EmoticonsPageView extends ViewPager {
    public EmoticonsPageView(Context context) {
        super(context);
    }

    public EmoticonsPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A swipe menu layout whose content width is fixed at the screen width less 24 dp, whatever group
 * is passed in. For example, 1080 px at density 3 gives 1080 − 72 = 1008 px.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import unnamed.DensityUtils;

public class NewFriendSwipeLayout extends SwipeMenuLayout {
    public NewFriendSwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewFriendSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentWidth(ViewGroup group) {
        return getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(getContext(), 24.0F);
    }
}

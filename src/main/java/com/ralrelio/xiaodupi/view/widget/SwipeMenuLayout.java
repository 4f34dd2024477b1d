package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * The app's swipe-to-reveal row: the library's SwipeMenuLayout whose content child can be given a
 * fixed width by getContentWidth (subclasses such as NewFriendSwipeLayout size it from the screen).
 */
public class SwipeMenuLayout extends com.mcxtzhang.swipemenulib.SwipeMenuLayout {
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width in px of the content child, the row without its menu; group is the row's parent. The
     * default 0 lets the content measure itself.
     */
    public int getContentWidth(ViewGroup group) {
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewParent parent = getParent();
        int contentWidth = getContentWidth(parent instanceof ViewGroup ? (ViewGroup) parent : null);
        if (contentWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

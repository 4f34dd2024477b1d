/*
 * A GridView with only the three standard constructors and no behaviour of its own. As the content
 * of a PtrFrameLayout, it gets the frame's scroll listener, so reaching its last item asks for
 * more.
 */
package com.ralrelio.xiaodupi.view.widget.commonpulltorefresh.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid inside the pull-to-refresh frame of the tip list.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

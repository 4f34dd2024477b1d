package com.ralrelio.xiaodupi.view.recycerview;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh container, used by its layouts and view bindings; it refreshes as the
 * SmartRefreshLayout it extends.
 */
public class DPSmartRefreshLayout extends SmartRefreshLayout {
    public DPSmartRefreshLayout(Context context) {
        super(context);
    }

    public DPSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DPSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

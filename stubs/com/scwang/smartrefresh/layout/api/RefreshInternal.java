// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshInternal:
// what the layout asks of its header and footer views.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called when the layout starts refreshing (or loading) with this component shown. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Called when the refresh ends; returns how many ms the finished state stays shown. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}

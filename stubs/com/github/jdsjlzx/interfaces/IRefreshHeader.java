// Stand-in for LRecyclerView's com.github.jdsjlzx.interfaces.IRefreshHeader: the pull-to-refresh
// header that LRecyclerView shows above its items and drives while the list is pulled down.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    /** Back to the closed state. */
    void onReset();

    /** The pull has started. */
    void onPrepare();

    /** Refreshing has started. */
    void onRefreshing();

    /** The list was pulled by offSet (sumOffSet in total since the touch began). */
    void onMove(float offSet, float sumOffSet);

    /** The finger was lifted; returns true if the header starts refreshing. */
    boolean onRelease();

    /** The refresh has finished. */
    void refreshComplete();

    View getHeaderView();

    int getVisibleHeight();
}

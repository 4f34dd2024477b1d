// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Tells the footer that no more data follows; returns true if it shows that state. */
    boolean setNoMoreData(boolean noMoreData);
}

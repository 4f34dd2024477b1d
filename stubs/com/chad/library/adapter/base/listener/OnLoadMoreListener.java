// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.listener.OnLoadMoreListener):
// asked for the next page when the load-more row comes into view or is tapped.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}

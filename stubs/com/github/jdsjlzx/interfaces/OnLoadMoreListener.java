// Stand-in for LRecyclerView's com.github.jdsjlzx.interfaces.OnLoadMoreListener.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}

// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.module.LoadMoreModule):
// an adapter that implements it gets a BaseLoadMoreModule (getLoadMoreModule()).
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface LoadMoreModule {
    default BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}

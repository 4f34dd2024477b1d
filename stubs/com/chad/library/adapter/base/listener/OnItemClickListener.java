// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.listener.OnItemClickListener):
// told of a click on a row of a BaseQuickAdapter, with the row's data position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}

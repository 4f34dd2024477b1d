// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.loadmore.BaseLoadMoreView):
// the load-more row: a root view holding one child per state; convert shows the child of the
// current state and hides the others.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseLoadMoreView {
    public abstract View getRootView(ViewGroup parent);

    public abstract View getLoadingView(BaseViewHolder holder);

    public abstract View getLoadComplete(BaseViewHolder holder);

    public abstract View getLoadEndView(BaseViewHolder holder);

    public abstract View getLoadFailView(BaseViewHolder holder);

    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        // Hide all first, then show the current one, so views that stand for several states show.
        isVisible(getLoadingView(holder), false);
        isVisible(getLoadComplete(holder), false);
        isVisible(getLoadEndView(holder), false);
        isVisible(getLoadFailView(holder), false);
        switch (loadMoreStatus) {
            case Complete:
                isVisible(getLoadComplete(holder), true);
                break;
            case Loading:
                isVisible(getLoadingView(holder), true);
                break;
            case Fail:
                isVisible(getLoadFailView(holder), true);
                break;
            case End:
                isVisible(getLoadEndView(holder), true);
                break;
        }
    }

    private static void isVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

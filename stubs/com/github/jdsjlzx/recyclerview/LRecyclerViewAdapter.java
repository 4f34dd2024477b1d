// Stand-in for LRecyclerView's com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter: wraps the
// app's adapter and shows, in this order, the refresh header, the added header views, the app's
// items, the added footer views and the load-more footer. Changes the app's adapter reports are
// passed on at their shifted positions.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_LOAD_MORE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;
    private static final int TYPE_FOOTER_BASE = 20002;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrayList<View> mFooterViews = new ArrayList<>();
    private View mRefreshHeaderView;
    private View mLoadMoreFooterView;

    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    /** Set by LRecyclerView.setAdapter / setRefreshHeader. */
    void setRefreshHeaderView(View view) {
        mRefreshHeaderView = view;
        notifyDataSetChanged();
    }

    /** Set by LRecyclerView.setAdapter. */
    void setLoadMoreFooterView(View view) {
        mLoadMoreFooterView = view;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        if (view == null) {
            throw new RuntimeException("header is null");
        }
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (view == null) {
            throw new RuntimeException("footer is null");
        }
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        mHeaderViews.clear();
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        mFooterViews.clear();
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return mHeaderViews.isEmpty() ? null : mHeaderViews.get(0);
    }

    public View getFooterView() {
        return mFooterViews.isEmpty() ? null : mFooterViews.get(0);
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    private int getRefreshHeaderCount() {
        return mRefreshHeaderView == null ? 0 : 1;
    }

    private int getInnerOffset() {
        return getRefreshHeaderCount() + mHeaderViews.size();
    }

    public boolean isRefreshHeader(int position) {
        return mRefreshHeaderView != null && position == 0;
    }

    public boolean isHeader(int position) {
        int start = getRefreshHeaderCount();
        return position >= start && position < start + mHeaderViews.size();
    }

    public boolean isFooter(int position) {
        int start = getInnerOffset() + mInnerAdapter.getItemCount();
        return position >= start && position < start + mFooterViews.size();
    }

    public boolean isLoadMoreFooter(int position) {
        return mLoadMoreFooterView != null && position == getItemCount() - 1;
    }

    /** Position in the app's adapter of a position in this adapter (-1 for headers and footers). */
    public int getAdapterPosition(boolean isCallback, int position) {
        // This stub ignores isCallback: it always reads the position as one in this adapter and
        // maps it into the app's adapter. For example, with a refresh header and two added
        // headers, position 15 gives 12, provided the app's adapter holds more than 12 items.
        // LRecyclerView's own method maps this way only when isCallback is true; given false, it
        // maps the other way and returns the app's position plus the header count plus one.
        int inner = position - getInnerOffset();
        return inner >= 0 && inner < mInnerAdapter.getItemCount() ? inner : -1;
    }

    @Override
    public int getItemCount() {
        return getInnerOffset() + mInnerAdapter.getItemCount() + mFooterViews.size()
                + (mLoadMoreFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isHeader(position)) {
            return TYPE_HEADER_BASE + position - getRefreshHeaderCount();
        }
        int inner = position - getInnerOffset();
        if (inner < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemViewType(inner);
        }
        int footer = inner - mInnerAdapter.getItemCount();
        if (footer < mFooterViews.size()) {
            return TYPE_FOOTER_BASE + footer;
        }
        return TYPE_LOAD_MORE_FOOTER;
    }

    @Override
    public long getItemId(int position) {
        int inner = getAdapterPosition(false, position);
        return inner >= 0 && mInnerAdapter.hasStableIds() ? mInnerAdapter.getItemId(inner) : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new ViewHolder(mRefreshHeaderView);
        }
        if (viewType == TYPE_LOAD_MORE_FOOTER) {
            return new ViewHolder(mLoadMoreFooterView);
        }
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
            return new ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooterViews.size()) {
            return new ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_BASE));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = getAdapterPosition(false, position);
        if (inner >= 0) {
            mInnerAdapter.onBindViewHolder(holder, inner);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int inner = getAdapterPosition(false, position);
        if (inner >= 0) {
            if (payloads.isEmpty()) {
                mInnerAdapter.onBindViewHolder(holder, inner);
            } else {
                mInnerAdapter.onBindViewHolder(holder, inner, payloads);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup innerLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int inner = getAdapterPosition(false, position);
                    if (inner < 0) {
                        return gridManager.getSpanCount();
                    }
                    return innerLookup == null ? 1 : innerLookup.getSpanSize(inner);
                }
            });
        }
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ViewHolder)) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ViewHolder)) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ViewHolder)) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    /** Holder of a header or footer view. */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.BaseProviderMultiAdapter):
// an adapter whose rows are made and bound by item providers, one provider per view type; the
// subclass tells each row's type in getItemType(data, position).
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> mItemProviders = new SparseArray<>();

    public BaseProviderMultiAdapter(List<T> data) {
        super(0, data);
    }

    /** Kotlin's default-argument constructor (data left out when bit 1 of the mask is set). */
    public BaseProviderMultiAdapter(List<T> data, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data);
    }

    public BaseProviderMultiAdapter() {
        this(null);
    }

    protected abstract int getItemType(List<? extends T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        mItemProviders.put(provider.getItemViewType(), provider);
    }

    protected BaseItemProvider<T> getItemProvider(int viewType) {
        return mItemProviders.get(viewType);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = getItemProvider(viewType);
        if (provider == null) {
            throw new IllegalStateException("ViewType: " + viewType + " no such provider found，please use addItemProvider() first!");
        }
        provider.setContext(parent.getContext());
        BaseViewHolder holder = provider.onCreateViewHolder(parent, viewType);
        provider.onViewHolderCreated(holder, viewType);
        return holder;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        getItemProvider(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item, List<? extends Object> payloads) {
        getItemProvider(holder.getItemViewType()).convert(holder, item, payloads);
    }

    /** With no adapter-level listener set, row and child clicks go to the row's provider. */
    @Override
    protected void bindViewClickListener(final BaseViewHolder viewHolder, final int viewType) {
        super.bindViewClickListener(viewHolder, viewType);
        final BaseItemProvider<T> provider = getItemProvider(viewType);
        if (provider == null) {
            return;
        }
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener(v -> {
                int position = dataPosition(viewHolder);
                if (position >= 0) provider.onClick(viewHolder, v, getData().get(position), position);
            });
        }
        // The row's long click always goes to the provider here, replacing any
        // OnItemLongClickListener that super just set; the library hands it to the provider only
        // when the adapter has no such listener.
        viewHolder.itemView.setOnLongClickListener(v -> {
            int position = dataPosition(viewHolder);
            return position >= 0 && provider.onLongClick(viewHolder, v, getData().get(position), position);
        });
        if (getOnItemChildClickListener() == null) {
            for (int id : provider.getChildClickViewIds()) {
                View child = viewHolder.itemView.findViewById(id);
                if (child == null) continue;
                if (!child.isClickable()) child.setClickable(true);
                child.setOnClickListener(v -> {
                    int position = dataPosition(viewHolder);
                    if (position >= 0) provider.onChildClick(viewHolder, v, getData().get(position), position);
                });
            }
        }
        // Child long clicks likewise always go to the provider here; the library does this only
        // when no adapter-level child long-click listener is set.
        for (int id : provider.getChildLongClickViewIds()) {
            View child = viewHolder.itemView.findViewById(id);
            if (child == null) continue;
            if (!child.isLongClickable()) child.setLongClickable(true);
            child.setOnLongClickListener(v -> {
                int position = dataPosition(viewHolder);
                return position >= 0 && provider.onChildLongClick(viewHolder, v, getData().get(position), position);
            });
        }
    }

    private int dataPosition(BaseViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        position -= getHeaderLayoutCount();
        return position < getData().size() ? position : -1;
    }
}

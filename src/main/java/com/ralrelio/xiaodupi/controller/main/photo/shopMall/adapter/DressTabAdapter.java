/*
 * Shows a row of shop sub-type tabs, one per ShopSubTypeModel, and keeps track of which single
 * index is highlighted. convert gives each holder its current position and styles it as selected
 * or unselected. Clicking an unselected tab updates selectedPosition, redraws every row and
 * reports the position and item to OnTabClickListener. selectPosition lets other code move the
 * highlight without calling the listener. A listener must be set before a click changes the
 * selection, because getListener throws when none has been set.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shopMall.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shopMall.ShopSubTypeModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ClickInvoker;
import kotlin.jvm.internal.Intrinsics;

public final class DressTabAdapter extends BaseQuickAdapter<ShopSubTypeModel, DressTabAdapter.DressTabView> {

    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is highlighted until a click
     * or selectPosition changes it, and it is compared with each holder's tabPosition rather than
     * with the item itself.
     */
    public int selectedPosition;

    public OnTabClickListener listener;

    public DressTabAdapter() {
        super(0, null, 2, null);
    }

    public final class DressTabView extends BaseViewHolder {

        public TextView nameText;

        public ImageView selectedIcon;

        /**
         * Position of the item this holder last bound, written by convert. The click handler reads
         * it, so it has to be refreshed on every bind of a recycled holder.
         */
        public int tabPosition;


        public DressTabView(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_name);
            View selectedView = itemView.findViewById(R.id.iv_selected);
            Intrinsics.checkNotNullExpressionValue(selectedView, "itemView.findViewById(R.id.iv_selected)");
            selectedIcon = ((ImageView) selectedView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // When ClickInvoker.onClick reports true for this view, the click is dropped
                    // before the selection is changed.
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    if (selectedPosition != tabPosition) {
                        selectedPosition = tabPosition;

                        // Redrawing every row is what moves the highlight: the old row is rebound
                        // as unselected and the new row as selected.
                        notifyDataSetChanged();

                        OnTabClickListener listener = DressTabAdapter.this.getListener();
                        if (listener != null) {
                            listener.onTabSelected(tabPosition, getItem(tabPosition));
                        }
                    }
                }
            });
        }

        public final int getTabPosition() {
            return this.tabPosition;
        }

        public final void setTabPosition(int value) {
            this.tabPosition = value;
        }

        public final void showSelected() {
            TextView nameText = this.nameText;
            if (nameText != null) {
                nameText.setTextColor(Color.parseColor("#FFFFFF"));
            }
            ImageView selectedIcon = this.selectedIcon;
            if (selectedIcon != null) {
                selectedIcon.setVisibility(View.VISIBLE);
            }

        }

        public final void showUnselected() {
            TextView nameText = this.nameText;
            if (nameText != null) {
                nameText.setTextColor(Color.parseColor("#706893"));
            }
            ImageView selectedIcon = this.selectedIcon;
            if (selectedIcon != null) {
                selectedIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void convert(DressTabView holder, ShopSubTypeModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());

        // The position is looked up from the item in the data list rather than passed in, and then
        // stored on the holder for later clicks.
        int position = getItemPosition(item);
        holder.setTabPosition(position);

        if (selectedPosition == position) {
            holder.showSelected();
            // Clearing the red count on the model itself hides the red tag below, and it stays
            // hidden when the row is rebound later.
            item.setRedCount(0);
        } else {
            holder.showUnselected();
        }

        ((ImageView)holder.getView(R.id.iv_tag)).setVisibility(item.getRedCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public DressTabAdapter.DressTabView onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dress_tab, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026dress_tab, parent, false)");
        return new DressTabView(view);
    }

    public final OnTabClickListener getListener() {
        if (listener == null) {
            // Throws when no listener has been set, so setListener has to run before the first
            // click that changes the selection.
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        }
        return listener;
    }

    public final void setListener(OnTabClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.listener = listener;
    }

    /**
     * Unlike a click, this does not call the listener, and it redraws the rows even when the index
     * has not changed.
     */
    public final void selectPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public interface OnTabClickListener {
        void onTabSelected(int position, ShopSubTypeModel type);
    }
}

/*
 * Spaces the items of ShopSuitDialog's horizontal cloth list: every item gets the same gap on its
 * right, and only the first item also gets a wider leading inset on its left.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // getChildAdapterPosition returns RecyclerView.NO_POSITION for a view that is no longer in
        // the adapter, so such a view never gets the left inset.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // The top and bottom offsets are never set, so only horizontal gaps are added.
        rect.right = DensityUtils.dpToPx(7);
        if (childAdapterPosition == 0) {
            rect.left = DensityUtils.dpToPx(25);
        }
    }
}

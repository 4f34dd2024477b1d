/*
 * Adds a top gap of 15 dp to every item of a RecyclerView, such as the two-column choice grid.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TopSpaceDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        parent.getChildAdapterPosition(view);
        int paddingDp = 15;
        // dpToPx turns 15 dp into pixels for the screen density; only top is set, so left, right
        // and bottom keep whatever outRect held.
        int paddingPx = DensityUtils.dpToPx((float)paddingDp);
        outRect.top = paddingPx;
    }
}

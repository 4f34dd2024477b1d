/*
 * Spaces the award items in the level detail list: every item gets 6 dp on each horizontal side,
 * and the item at adapter position 0 gets 12 dp on its left.
 */
package com.ralrelio.xiaodupi.controller.main.mine;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LevelDetailActivity$AwardItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Neighbouring items thus sit 6 + 6 = 12 dp apart, the same as the first item's left
        // inset.
        outRect.left = DensityUtils.dpToPx(6);
        outRect.right = DensityUtils.dpToPx(6);
        // The first item gets a wider left margin
        if (childAdapterPosition == 0) {
            outRect.left = DensityUtils.dpToPx(12);
        }
    }
}

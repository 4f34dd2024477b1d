/*
 * Pads RecyclerView items horizontally, with 6 dp on each side, and gives the first adapter item
 * 12 dp on its left.
 */
package com.ralrelio.xiaodupi.controller.main.mine;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // This is RecyclerView.NO_POSITION (-1) for an item being removed, so that item keeps the
        // 6 dp left edge.
        int itemPosition = parent.getChildAdapterPosition(view);
        outRect.left = DensityUtils.dpToPx(6);
        outRect.right = DensityUtils.dpToPx(6);
        if (itemPosition == 0) {
            // This overrides the 6 dp left set above; the right edge stays 6 dp.
            outRect.left = DensityUtils.dpToPx(12);
        }
    }
}

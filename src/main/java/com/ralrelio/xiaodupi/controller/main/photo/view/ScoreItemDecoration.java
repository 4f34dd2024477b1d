/*
 * Adds a 6 dp gap to the right of every RecyclerView item, converted to pixels so the spacing
 * scales with screen density.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each check throws at once if the framework passes a null argument.
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // Runs after super, which zeroes all four offsets, so only the right edge gets spacing.
        outRect.right = DensityUtils.dpToPx(6);
    }
}

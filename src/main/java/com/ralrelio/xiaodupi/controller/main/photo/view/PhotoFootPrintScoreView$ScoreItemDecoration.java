/*
 * Adds 6 dp, converted to pixels by DensityUtils, to the right of every item in the score icon
 * list.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoFootPrintScoreView$ScoreItemDecoration extends RecyclerView.ItemDecoration {
    public PhotoFootPrintScoreView$ScoreItemDecoration() {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base implementation zeroes the rect, so only the right offset ends up non-zero.
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.right = DensityUtils.dpToPx(6);
    }
}

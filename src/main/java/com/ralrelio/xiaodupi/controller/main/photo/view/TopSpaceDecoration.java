/*
 * Gives every RecyclerView item a top offset of 5 dp converted to pixels, leaving the other sides
 * untouched.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;

public final class TopSpaceDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = DensityUtils.dpToPx(5F);
    }
}

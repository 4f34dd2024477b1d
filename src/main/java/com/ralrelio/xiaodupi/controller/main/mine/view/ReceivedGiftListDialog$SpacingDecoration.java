package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils4;
import unnamed.Intrinsics;

/**
 * Puts a 20dp gap above every row, including the first; no other side gets an offset.
 */
public final class ReceivedGiftListDialog$SpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.e(rect, "outRect");
        Intrinsics.e(view, "view");
        Intrinsics.e(recyclerView, "parent");
        Intrinsics.e(state, "state");
        rect.top = DensityUtils4.dp2px(20.0f);
    }
}

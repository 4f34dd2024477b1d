/*
 * Gives every item in the received-gift list, the first one included, a top offset of 20 dp
 * converted to pixels; the other sides of the offset rect are left unchanged.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ReceivedGiftListDialog$SpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        rect.top = DensityUtils.dp2px(20.0f);
    }
}

/*
 * Gives a four-column grid a bottom gap under every item and a right gap after every item except
 * the fourth in each row.
 */
package com.ralrelio.xiaodupi.controller.main.photo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

/**
 * 4-column grid spacing decoration
 */
class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // no right spacing on the last column
        if (parent.getChildAdapterPosition(view) % 4 != 3) {
            // Adapter positions 3, 7, 11 and so on end a row and get no right gap; 18 dp and 21 dp
            // are converted to pixels on each call.
            outRect.right = DensityUtils.dpToPx(18)
        }
        outRect.bottom = DensityUtils.dpToPx(21)
    }
}

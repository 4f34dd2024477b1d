/*
 * Gives every RecyclerView item 12 dp of space on its left and right and 3 dp above it, converting
 * dp to pixels on each call.
 */
package com.ralrelio.xiaodupi.controller.main.mine.charge

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

class SpaceItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = DensityUtils.dpToPx(12)
        outRect.right = DensityUtils.dpToPx(12)
        // The bottom offset is never set, so this top value is the only vertical space added.
        outRect.top = DensityUtils.dpToPx(3)

    }
}

/*
 * Adds 12dp left and right insets and a 3dp top inset around every item in the charge list.
 */
package com.ralrelio.xiaodupi.controller.main.mine.charge

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

class ChargeItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = DensityUtils.dp2px(12)
        outRect.right = DensityUtils.dp2px(12)
        // Bottom stays 0, so rows are separated only by the 3dp top inset.
        outRect.top = DensityUtils.dp2px(3)

    }
}

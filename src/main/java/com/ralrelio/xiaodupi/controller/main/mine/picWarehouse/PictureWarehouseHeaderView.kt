/*
 * Header view that inflates its binding straight into itself and exposes the edit button so
 * callers can attach handlers. applyTopMargins has to be called explicitly to move the title and
 * edit button below the status bar. It casts the context to Activity, so the view must be created
 * with an Activity context.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralrelio.component.base.widget.button.ScaleButton

import unnamed.DensityUtils
import unnamed.PictureHeaderBinding
import com.gyf.immersionbar.ImmersionBar

class PictureWarehouseHeaderView(context:Context, attrs:AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    val mBinding = PictureHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var attached = false

    // 统一改Margin
    fun applyTopMargins() {
        mBinding.apply {
            val lp = titleText.layoutParams as LayoutParams
            lp.topMargin = ImmersionBar.getStatusBarHeight(context as Activity) + DensityUtils.dp(11f)
            // Reassigning layoutParams is what requests a new layout; changing the margin on lp
            // alone does not.
            titleText.layoutParams = lp

            val leftLp = btnEdit.layoutParams as LayoutParams
            leftLp.topMargin = ImmersionBar.getStatusBarHeight(context as Activity) + DensityUtils.dp(7f)
            btnEdit.layoutParams = leftLp
        }
    }

    val editButton: ScaleButton get() = mBinding.btnEdit

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }
}

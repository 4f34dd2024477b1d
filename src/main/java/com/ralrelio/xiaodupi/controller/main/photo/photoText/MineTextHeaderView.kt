/*
 * A header for the photo-text list that inflates its layout into itself and exposes the binding
 * through mBinding, so the activity can set the title and show or hide the edit button.
 * applyStatusBarMargins moves the title and edit button down by the status bar height.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.ViewMineTextHeaderBinding
import com.gyf.immersionbar.ImmersionBar

class MineTextHeaderView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding : ViewMineTextHeaderBinding =
        ViewMineTextHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Adds to the existing top margins rather than setting them, so each extra call shifts the
     * views further down; the cast throws if the context is not an Activity.
     */
    fun applyStatusBarMargins() {
        binding.titleText.apply {
            val layoutParams = layoutParams as LayoutParams
            layoutParams.topMargin += ImmersionBar.getStatusBarHeight(this@MineTextHeaderView.context as Activity)
            this.layoutParams = layoutParams
        }
        binding.btnEdit.apply {
            val layoutParams = layoutParams as LayoutParams
            layoutParams.topMargin += ImmersionBar.getStatusBarHeight(this@MineTextHeaderView.context as Activity)
            this.layoutParams = layoutParams
        }
    }

    val mBinding : ViewMineTextHeaderBinding
        get() = binding
}

/*
 * Drop-down popup offering two sort choices, "level" and "time", at the anchor view's width. The
 * constructor inflates the binding and sets the content, and onViewCreated styles the buttons from
 * the initial sortType and wires the clicks. A choice restyles the buttons, reports its key string
 * to the listener from setOnSelectListener, then dismisses. The show and dismiss animators grow
 * and shrink the sort view's height between 1 px and the pixel value of 81 dp over 300 ms.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import razerdp.basepopup.BasePopupWindow
import unnamed.ClickInvoker
import unnamed.ClickFilter
import unnamed.DensityUtils
import unnamed.PopupSortClothBinding
import kotlin.math.roundToInt

/**
 * sortType is read only for the initial styling; later choices do not change it.
 */
class SortClothPopup(context: Context, val sortType: String) :
    BasePopupWindow(context) {

    private var binding: PopupSortClothBinding = PopupSortClothBinding.inflate(LayoutInflater.from(context))
    private var selectListener: ((String) -> Unit)? = null

    init {
        setContentView(binding.root)
        setWidthAsAnchorView(true)
        // A colour of 0 gives the popup a fully transparent background.
        setBackgroundColor(0)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bindListeners()
    }

    private fun bindListeners() {
        updateSortStyle(sortType)

        binding.btnLevel.setOnClickListener {
            // When ClickInvoker.onClick returns true, the handler ends before any selection is
            // made.
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            selectLevel()
        }

        binding.btnTime.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            selectTime()
        }
    }

    private fun selectLevel() {
        // A fast click returns here with no restyle, no callback and no dismiss.
        if(ClickFilter.isFastClick()) return
        // The style is updated before the listener is invoked and before dismiss() is called.
        updateSortStyle("level")
        // The listener is optional; dismiss runs whether or not one was set.
        selectListener?.invoke("level")
        dismiss()
    }

    private fun selectTime() {
        if(ClickFilter.isFastClick()) return
        updateSortStyle("time")
        selectListener?.invoke("time")
        dismiss()
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnSelectListener(selectListener: (String) -> Unit) {
        this.selectListener = selectListener
    }

    private fun updateSortStyle(type: String) {
        // Every value other than "time", including "level" and unknown strings, highlights the
        // level button.
        if (type == "time") {
            binding.btnTime.setBackgroundColor(Color.parseColor("#FFD770"))
            binding.btnTime.setTextColor(Color.parseColor("#800000"))
            binding.btnLevel.setBackgroundColor(Color.TRANSPARENT)
            binding.btnLevel.setTextColor(Color.parseColor("#706893"))
        } else {
            binding.btnTime.setBackgroundColor(Color.TRANSPARENT)
            binding.btnTime.setTextColor(Color.parseColor("#706893"))
            binding.btnLevel.setBackgroundColor(Color.parseColor("#FFD770"))
            binding.btnLevel.setTextColor(Color.parseColor("#800000"))
        }
    }

    override fun onCreateDismissAnimator(): Animator {
        val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        valueAnimator.duration = 300
        valueAnimator.addUpdateListener {
            // Runs the fraction backwards, so the height shrinks from full to nothing.
            val scale = 1 - it.animatedFraction
            val sortView = binding.clSortView
            val layoutParams = sortView.layoutParams as ViewGroup.LayoutParams
            val value = (DensityUtils.dpToPx(81f) * scale).roundToInt()
            // Clamped to at least 1 px; if dpToPx(81f) returned 243, a fraction of 0.5 gives
            // 121.5, which rounds to 122, and a fraction of 1.0 gives 0, which becomes 1.
            layoutParams.height = if (value < 1) {
                1
            } else {
                value
            }
            // The layout params are assigned back so the view picks up the new height.
            sortView.layoutParams = layoutParams
        }
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        return valueAnimator
    }

    override fun onCreateShowAnimator(): Animator {
        val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        valueAnimator.duration = 300
        valueAnimator.addUpdateListener {
            val scale = it.animatedFraction
            val sortView = binding.clSortView
            val layoutParams = sortView.layoutParams as ViewGroup.LayoutParams
            val value = (DensityUtils.dpToPx(81f) * scale).roundToInt()
            // The same 1 px floor applies here, so the first frame at fraction 0 gives a height of
            // 1 rather than 0.
            layoutParams.height = if (value > 1) {
                value
            } else {
                1
            }
            sortView.layoutParams = layoutParams
        }
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        return valueAnimator
    }
}

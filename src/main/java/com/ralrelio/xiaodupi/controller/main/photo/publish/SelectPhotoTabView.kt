/*
 * Draws one tab title for a magicindicator CommonNavigator. It holds a single text view whose
 * color changes when the tab is selected or deselected. The content bounds it reports tell the
 * indicator where the text sits, and the setters change the text, its margins and its size.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import unnamed.ViewSelectPhotoTabBinding

class SelectPhotoTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IMeasurablePagerTitleView {

    private val binding = ViewSelectPhotoTabBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onSelected(index: Int, totalCount: Int) {
        binding.tvText.setTextColor(Color.parseColor("#896D6D"))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        binding.tvText.setTextColor(Color.parseColor("#800000"))
    }

    /**
     * Scroll progress is ignored; only the selection callbacks change how the tab looks.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun getContentTop(): Int {
        return height / 2 + DensityUtils.dp2px(8)
    }

    override fun getContentBottom(): Int {
        return height / 2 - DensityUtils.dp2px(8)
    }

    override fun getContentLeft(): Int {
        val contentWidth: Int = binding.tvText.width
        // Centers the text horizontally in this view. For example, with left 0, width 200 and text
        // width 80, this gives 60, and getContentRight gives 140.
        val left: Int = left + width / 2 - contentWidth / 2
        return left
    }

    override fun getContentRight(): Int {
        val contentWidth: Int = binding.tvText.width
        val left: Int = left + width / 2 + contentWidth / 2
        return left
    }

    fun setData(text: String) {
        binding.tvText.text = text
    }

    fun setMargin(margin: Int) {
        val params = binding.tvText.layoutParams as ConstraintLayout.LayoutParams
        // Applies the same margin on the left and right and none at the top or bottom.
        params.setMargins(margin, 0, margin, 0)
        // Setting the params again makes the view lay itself out with the new margins.
        binding.tvText.layoutParams = params
    }

    fun setTextSize(size: Float) {
        binding.tvText.textSize = size
    }
}

/*
 * Shows one photo in a footprint item by adding a rounded image view, with a 10 dp corner radius,
 * to the base layout's vote area.
 */
package com.ralrelio.xiaodupi.controller.main.photo.footprint.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView
import unnamed.DensityUtils

class FootprintSingleItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FootprintBaseItemView(context, attrs, defStyleAttr) {
    lateinit var photoView: RoundImageView
    lateinit var photoLayoutParams: RelativeLayout.LayoutParams

    /**
     * Runs from the base constructor before this class's own initializers; the lateinit fields
     * have no initializer, so values set here survive. photoLayoutParams is the same params object
     * the view uses.
     */
    override fun initLayout() {
        super.initLayout()

        photoView = RoundImageView(context)
        photoView.setRectAdius(DensityUtils.dp2pxF(context, 10f))
        mBinding.voteLayout.addView(photoView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
        photoLayoutParams = photoView.layoutParams as RelativeLayout.LayoutParams
    }
}

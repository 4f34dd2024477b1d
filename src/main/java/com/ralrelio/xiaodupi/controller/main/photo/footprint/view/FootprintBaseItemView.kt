/*
 * Builds the shared body of a footprint list item: it inflates the item layout into this
 * FrameLayout, sizes the content area from the screen width, and wires taps on the like icon,
 * full-text toggle, divider and avatar. The constructor runs initLayout and then
 * bindClickListeners, so a subclass overriding initLayout must call super first to get the size
 * fields and the ellipsis listener. Text state is kept on footprintItem.photoItem: the ellipsis
 * callback sets isTextMore, and toggleTextOpen flips isTextOpen while swapping the hint between
 * expand and collapse. Like changes go out through onPhotoItemEvent when one is set.
 */
package com.ralrelio.xiaodupi.controller.main.photo.footprint.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.newPhoto.FootPrintItemX
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoImage
import com.ralrelio.xiaodupi.view.widget.TextViewEllipseEndFixed
import java.util.Calendar
import androidx.core.content.ContextCompat
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.ListItemFootprintBaseItemBinding

abstract class FootprintBaseItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated as a property initializer, which runs before the init block, so initLayout can
     * already read the bound views.
     */
    val mBinding: ListItemFootprintBaseItemBinding =
            ListItemFootprintBaseItemBinding.inflate(LayoutInflater.from(context), this, true)
    var photoImages = mutableListOf<PhotoImage>()
    var footprintItem: FootPrintItemX? = null
    var onPhotoItemEvent: OnPhotoItemEvent? = null

    var commonTextLayoutParams: RelativeLayout.LayoutParams? = null

    var contentWidth = 0
    var imageHeight = 0
    var smallImageHeight = 0
    var thumbHeight = 0

    var wideRatio = 0f
    var narrowRatio = 0f

    init {
        initLayout()
        bindClickListeners()
    }

    open fun initLayout() {
        commonTextLayoutParams =
                mBinding.tvCommonNumber.layoutParams as RelativeLayout.LayoutParams
        // Tablets get the wider margin; the rest of the width becomes contentWidth, from which
        // every height below is derived.
        val margin = if (DeviceUtils.isPad(context)) DensityUtils.dp2px(150f) else DensityUtils.dp2pxInt(130)

        // sizes are scaled from an 852 x 564 design
        contentWidth = DeviceUtils.getScreenWidth(context) - margin
        // Example: if the margin is 390 px on a 1080 px screen, contentWidth is 690, imageHeight
        // 456, smallImageHeight 223 and thumbHeight 167 (456 / 564 * 207, truncated).
        imageHeight = (contentWidth / 852f * 564f).toInt()
        smallImageHeight = (contentWidth / 852f * 276).toInt()
        thumbHeight = (imageHeight / 564f * 207).toInt()
        wideRatio = 3.0869565f
        narrowRatio = 2.7246377f

        // Fires when tvContent has to cut its text; it records that on the bound item's photoItem,
        // skipped when either is null, and reveals the full-text toggle.
        mBinding.tvContent.setEllipsizeListeners(object : TextViewEllipseEndFixed.OnEllipsizeListener {
            override fun onEllipsize() {
                if (footprintItem != null && footprintItem!!.photoItem != null) {
                    footprintItem!!.photoItem!!.isTextMore = true
                }
                mBinding.tvFullText.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The drawable's bounds are set to its own size because setCompoundDrawables draws nothing for
     * a drawable without bounds; showCollapseHint does the same with the up arrow.
     */
    fun showExpandHint() {
        val dra = context.resources.getDrawable(R.drawable.ic_full_text_down)
        dra.setBounds(0, 0, dra.minimumWidth, dra.minimumHeight)
        mBinding.tvFullText.text = context.getString(R.string.full_text)
        mBinding.tvFullText.setCompoundDrawables(null, null, dra, null)
    }

    fun showCollapseHint() {
        val dra = context.resources.getDrawable(R.drawable.ic_full_text_up)
        dra.setBounds(0, 0, dra.minimumWidth, dra.minimumHeight)
        mBinding.tvFullText.text = context.getString(R.string.collapse)
        mBinding.tvFullText.setCompoundDrawables(null, null, dra, null)
    }

    private fun setTime(item: FootPrintItemX) {
        val divider = mBinding.tvDate

        // Only the first item of a day other than today gets a date label; other items use
        // INVISIBLE rather than GONE, so the row keeps its space.
        if (!item.isToday && item.isFirstDay) {
            divider.visibility = View.VISIBLE
            val cal = Calendar.getInstance()
            cal.time = item.getTime()
            var month: String
            // Calendar.MONTH is zero-based, hence the +1; values below 10 get a leading zero, so
            // March 5 becomes "05/03" followed by the month unit.
            if (cal.get(Calendar.MONTH) + 1 < 10) {
                month = "0" + (cal.get(Calendar.MONTH) + 1)
            } else {
                month = (cal.get(Calendar.MONTH) + 1).toString()
            }
            month += context.getString(R.string.month_unit)
            val day: String

            if (cal.get(Calendar.DATE) < 10) {
                day = "0" + cal.get(Calendar.DATE)
            } else {
                day = cal.get(Calendar.DATE).toString()
            }

            // day is shown larger than the month part
            val span = SpannableString(day + "/" + month)
            // Enlarges only the day digits, indices 0 until day.length.
            span.setSpan(RelativeSizeSpan(1.5f), 0, day.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            divider.text = span
        } else {
            divider.visibility = View.INVISIBLE
        }

        // Checked after the branch above, so today's items always show the today label and
        // override the INVISIBLE set there.
        if (item.isToday) {
            divider.visibility = View.VISIBLE
            divider.text = context.getString(R.string.today)
        }
    }

    fun bindClickListeners() {
        // Each handler returns early when ClickInvoker.onClick(view) is true, so its action runs
        // only when that check lets the click through.
        mBinding.ivLike.setOnClickListener(View.OnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@OnClickListener
            }
            toggleLike()
        })
        mBinding.divider.setOnClickListener(View.OnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@OnClickListener
            }
            toggleFavorite()
        })
        mBinding.avatarImage.setOnClickListener(View.OnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@OnClickListener
            }
            onBlankClick()
        })
        mBinding.tvFullText.setOnClickListener(View.OnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@OnClickListener
            }
            toggleTextOpen()
        })
    }

    fun onBlankClick() {
    }

    fun toggleLike() {
        // The state is flipped before notifying, so the listener receives the new value.
        mBinding.ivLike.isSelected = !mBinding.ivLike.isSelected
        if (onPhotoItemEvent != null) {
            onPhotoItemEvent!!.onLikeChanged(this, mBinding.ivLike.isSelected)
        }
    }

    fun toggleFavorite() {
        mBinding.ivLike.isSelected = !mBinding.ivLike.isSelected
        if (onPhotoItemEvent != null) {
            onPhotoItemEvent!!.onLikeChanged(this, mBinding.ivLike.isSelected)
        }
    }

    fun setPhotoTop(footprintItem: FootPrintItemX) {
        // Top items hide the date label, but setTime sets that label's visibility too, so
        // whichever of the two runs last decides it.
        if (footprintItem.isTop) {
            mBinding.sentTopPhotoLayout.visibility = View.VISIBLE
            mBinding.tvDate.visibility = View.INVISIBLE
        } else {
            mBinding.sentTopPhotoLayout.visibility = View.GONE
        }
    }

    interface OnPhotoItemEvent {
        fun onLikeChanged(view: FootprintBaseItemView, isSelected: Boolean)
    }

    fun setBgRecourse(src: Int) {
        background = ContextCompat.getDrawable(context, src)
    }

    fun toggleTextOpen() {
        // Requires footprintItem to be set; the !! throws a NullPointerException otherwise.
        val item = footprintItem!!

        // With no photoItem the text always collapses to 6 lines; otherwise isTextOpen alternates
        // between 6 lines with the expand hint and unlimited lines with the collapse hint.
        if (item.photoItem == null || item.photoItem!!.isTextOpen) {
            if (item.photoItem != null) item.photoItem!!.isTextOpen = false
            mBinding.tvContent.maxLines = 6
            showExpandHint()
        } else {
            if (item.photoItem != null) item.photoItem!!.isTextOpen = true
            mBinding.tvContent.maxLines = Integer.MAX_VALUE
            showCollapseHint()
        }
        mBinding.tvContent.invalidate()
    }

    fun setSeparateLineVisibility(visibility: Int) {
        mBinding.separateLine.visibility = visibility
    }
}

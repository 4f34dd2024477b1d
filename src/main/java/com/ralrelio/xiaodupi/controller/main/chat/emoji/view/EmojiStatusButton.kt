/*
 * A compound view that inflates its layout into itself, reads three optional size attributes once
 * at construction and then shows an EmojiInfo's status code either as a coloured text label or as
 * a price next to an icon. setData stores the info and calls refreshStatus. refreshStatus asks the
 * info to update its status and then picks one branch, so callers can call it again later to
 * redraw. The view is also its own touch listener: it scales up and plays a sound on press, and
 * restores its scale on release.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.ralrelio.component.base.R as BaseR
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo

import unnamed.ButtonEmojiStatusBinding
import unnamed.DensityUtils
import unnamed.SoundPlayer

class EmojiStatusButton @JvmOverloads constructor(
    context: Context,
    att: AttributeSet? = null,
    def: Int = 0
) : ConstraintLayout(context, att, def), View.OnTouchListener {


    /**
     * attachToParent is true, so the inflated layout becomes this view's children directly.
     */
    private val binding = ButtonEmojiStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setData runs. Until then, refreshStatus only makes the root visible and
     * changes no labels.
     */
    private var emojiInfo: EmojiInfo? = null

    private val pressedScale = 1.1f


    init {
        context.obtainStyledAttributes(
            att,
            R.styleable.EmojiStatusButton
        )
            .apply {
                // When an attribute is absent the defaults are 21dp, 16sp and 14sp, converted to
                // pixels. The sizes are applied in pixel units below so they are not scaled a
                // second time.
                val cheeseSize = getDimension(R.styleable.EmojiStatusButton_cheeseSize, DensityUtils.intDpToPx(21).toFloat())
                val emojiTextSize = getDimension(R.styleable.EmojiStatusButton_emojiTextSize, DensityUtils.spToPx(16f))
                val cheeseNumTextSize = getDimension(R.styleable.EmojiStatusButton_cheeseNumTextSize, DensityUtils.spToPx(14f))

                binding.viewCheeseIcon.run {
                    // Only the icon's width comes from cheeseSize; its height is left as the
                    // layout defines it.
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    lp.width = cheeseSize.toInt()
                    layoutParams = lp
                }

                binding.xtvCheeseNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, cheeseNumTextSize)
                binding.sbEmoji.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiTextSize)

                // The TypedArray has to be recycled once all values have been read.
                recycle()
            }
        setOnTouchListener(this)
    }

    fun refreshStatus() {
        emojiInfo?.refreshEmojiStatus()
        // Showing the root first undoes an earlier 1005 state that hid it. Codes not handled below
        // leave the previous label, colours and background as they were.
        binding.clRoot.isVisible = true
        when (emojiInfo?.emojiStatus) {
            1001 -> {
                setCheeseVisible(false)
                binding.sbEmoji.text = context.getString(R.string.emoji_status_bought)
                binding.sbEmoji.setTextColor(Color.WHITE)
                binding.sbEmoji.setBackgroundResource(R.drawable.bg_emoji_status_normal)
            }
            1003 -> {
                setCheeseVisible(false)
                binding.sbEmoji.text = context.getString(R.string.emoji_status_other)
                binding.sbEmoji.setTextColor(Color.parseColor("#FFBC13"))
                binding.sbEmoji.setBackgroundResource(R.drawable.bg_emoji_status_other)
            }
            1004 -> {
                setCheeseVisible(false)
                binding.sbEmoji.text = context.getString(R.string.emoji_status_unavailable)
                binding.sbEmoji.setTextColor(Color.parseColor("#ACA8C2"))
                binding.sbEmoji.setBackgroundResource(R.drawable.bg_emoji_status_unavailable)
            }
            1002 -> {
                // The price branch sets no text colour, so the label keeps whatever colour an
                // earlier branch set.
                binding.sbEmoji.text = ""
                binding.xtvCheeseNum.text = emojiInfo?.price.toString()
                binding.sbEmoji.setBackgroundResource(R.drawable.bg_emoji_status_normal)
                setCheeseVisible(true)
            }
            1005 -> {
                // isInvisible keeps the view's space in the layout, so neighbouring views do not
                // shift as they would with GONE.
                binding.clRoot.isInvisible = true
            }
        }
    }

    fun setCheeseVisible(visible: Boolean) {
        binding.xtvCheeseNum.isInvisible = !visible
        binding.viewCheeseIcon.isInvisible = !visible
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scaleX = pressedScale
                scaleY = pressedScale
                SoundPlayer.getInstance().play(context, BaseR.raw.sound_button_press)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                scaleX = 1f
                scaleY = 1f
            }
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // receives it.
        return false

    }

    fun setData(emojiInfo: EmojiInfo) {
        this.emojiInfo = emojiInfo
        refreshStatus()
    }
}

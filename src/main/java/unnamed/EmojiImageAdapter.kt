/*
 * Shows one emoji image as a full-span list row, registered as item view type 11. convert sizes
 * the image view from the emoji's reported width and height, then loads its url with a
 * placeholder. Tapping the image opens a detail dialog, and that dialog's click action passes the
 * emoji to EmojiActions.handle.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog.EmojiDetailDialog

class EmojiImageAdapter(type: String = "photo") : TypedItemProvider<EmojiListItem>(type) {
    init {
        addChildClickViewIds(R.id.y7)
    }

    override fun isFullSpan(): Boolean {
        return true
    }

    override fun convert(helper: BaseViewHolder, item: EmojiListItem) {
        val view = helper.getView<ImageView>(R.id.y7)
        // The cast requires the image view's parent to be a RelativeLayout; any other parent's
        // params would throw ClassCastException here.
        val params = view.layoutParams as RelativeLayout.LayoutParams
        val width = item.emojiInfo.width
        val height = item.emojiInfo.height
        // The longer side is fixed at DensityUtils.dp(120) and the shorter one is scaled by the
        // ratio, so the aspect is kept. For example, width 200 and height 100 give width dp(120)
        // and height 100/200 of it, which is half. A zero or negative size falls back to a dp(120)
        // square.
        when {
            width <= 0 || height <= 0 -> {
                params.height = DensityUtils.dp(120)
                params.width = DensityUtils.dp(120)

            }
            width > height -> {
                params.width = DensityUtils.dp(120)
                val heightD = height.toDouble()
                val widthD = width.toDouble()
                val sizeD = DensityUtils.dp(120).toDouble()
                params.height = (heightD * 1.0 / widthD / 1.0 * sizeD).toInt()
            }
            // Square images, where height equals width, land here and get equal sides.
            height >= width -> {
                params.height = DensityUtils.dp(120)
                val widthD = width.toDouble()
                val heightD = height.toDouble()
                val sizeD = DensityUtils.dp(120).toDouble()
                params.width = (widthD * 1.0 / heightD / 1.0 * sizeD).toInt()
            }
        }

        // Assigning the params back makes the view lay out again with the new size.
        view.layoutParams = params
        ImageLoader.with(context)
            .load(item.emojiInfo.url)
            .placeholder(R.drawable.h1)
            .into(view)
    }

    override val layoutId: Int get() = R.layout.Ba

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: EmojiListItem,
        position: Int
    ) {
        val t = data.emojiInfo
        // Only this id was registered in init; clicks on any other view fall through to the base
        // handling.
        if (view.id == R.id.y7) {
            EmojiDetailDialog(context).apply {
                setEmojiInfo(t)
                setClickListener {
                    EmojiActions.handle(
                        this@EmojiImageAdapter.context,
                        t
                    )
                }
                show()
                setupShopButton()
            }
        } else {
            super.onChildClick(helper, view, data, position)
        }
    }

    override val itemViewType: Int get() = 11
}

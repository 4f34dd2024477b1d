/*
 * Renders one emoji image as a full-span feed item. convert sizes the ImageView from the emoji's
 * reported width and height, then loads its URL with a placeholder. A tap on that image opens a
 * detail dialog, and the dialog's click listener hands the emoji to the shared purchaser. The init
 * block registers the image id for child clicks, which is what routes taps to onChildClick.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog.EmojiDetailDialog

class EmojiPhotoProvider(type: String = "photo") : BaseFeedAdapter<EmotionModel>(type) {

    override val itemViewType: Int = 11

    override val layoutId: Int = R.layout.item_emoji_photo

    override fun isFullSpan(): Boolean = true

    init {
        addChildClickViewIds(R.id.image)
    }

    override fun convert(helper: BaseViewHolder, item: EmotionModel) {

        val imageView = helper.getView<ImageView>(R.id.image)
        val params = imageView.layoutParams as RelativeLayout.LayoutParams
        val width = item.emojiInfo.width
        val height = item.emojiInfo.height

        // Scale the longer side to 120dp and keep the aspect ratio
        if (width > 0 && height > 0) {
            if (width > height) {
                params.width = 120.dp
                // Worked example: a 200x100 emoji gets a width of 120dp and a height of
                // 100/200*120dp = 60dp. Multiplying by 1.0 keeps the division in doubles, so the
                // ratio is not truncated to zero.
                params.height = (height * 1.0 / width / 1.0 * 120.dp).toInt()
            } else if (height >= width) {
                // Equal sides land in this branch and give a 120dp square.
                params.height = 120.dp
                params.width = (width * 1.0 / height / 1.0 * 120.dp).toInt()
            }
        } else {
            // A zero or negative dimension falls back to a 120dp square and never divides by zero.
            params.height = 120.dp
            params.width = 120.dp
        }

        // The params object is changed in place, and assigning it back makes the view lay out
        // again at the new size.
        imageView.layoutParams = params
        ImageLoader.with(context).load(item.emojiInfo.url).placeholder(R.drawable.bg_emoji_default)
            .into(imageView)
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: EmotionModel, position: Int) {
        val emojiInfo = data.emojiInfo
        when (view.id) {
            R.id.image -> {
                EmojiDetailDialog(context).apply {
                    setEmojiInfo(emojiInfo)
                    setClickListener {
                        val purchaser = EmojiPurchaser.instance
                        // The provider's context is named explicitly because the lambda runs with
                        // the dialog as its receiver.
                        purchaser.handleEmojiStatus(this@EmojiPhotoProvider.context, emojiInfo, null, null)
                    }
                    show()
                }.setupShopButton()
            }
            else -> super.onChildClick(helper, view, data, position)
        }
    }
}

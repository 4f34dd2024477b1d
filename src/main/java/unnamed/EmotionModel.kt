package unnamed

import com.ralrelio.xiaodupi.model.emoji.EmojiInfo

/** Row 11: the emoji posted with the post. */
class EmotionModel(val emojiInfo: EmojiInfo, override val photoId: String) : BaseShareModel() {
    override val itemType: Int
        get() = 11
}

package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.emoji.TextEmoji
import com.ralrelio.xiaodupi.utils.emoji.TextEmojiUtils

/**
 * Activity-scoped hub of the emoji panels: a text emoji picked in the text emoji page goes out
 * through selectedEmoji, and a sticker tapped in an emoji list goes out through emotionEvents
 * with the tag of the keyboard that shows the list, so each keyboard takes only its own taps.
 */
class EmojiViewModel : ViewModel() {
    val selectedEmoji = MutableLiveData<TextEmoji>()
    val emotionEvents = EventSubject<EmotionEvent>()

    /** Loads the local text emoji table. */
    fun initWithContext(context: Context) {
        TextEmojiUtils.getLocalEmojiUtils(context)
    }

    fun onEmojiClick(emojiInfo: EmojiInfo, tag: String) {
        emotionEvents.value = EmotionEvent(tag, emojiInfo)
    }

    data class EmotionEvent(val tag: String, val emojiInfo: EmojiInfo)
}

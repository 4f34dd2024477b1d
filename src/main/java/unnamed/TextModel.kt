package unnamed

import android.content.Context
import android.text.SpannableString

/** Row 2: the post's title and text, with the reader's expand state. */
class TextModel(val title: String?, val text: String?, override val photoId: String) : BaseShareModel() {
    var isTextOpen = false
    var isTextMore = false

    /** The text holds none of the app's markup (<router>, <font>), which is shown through HtmlTextHelper. */
    val isPlainText: Boolean
        get() = text?.let { !it.contains("<router") && !it.contains("<font") } ?: true

    /** The title as shown above the text; width and height are the line box of the title view. */
    fun getTagSpannable(width: Int, height: Int, context: Context): CharSequence = SpannableString(title ?: "")

    /** The text as shown in the text view; width and height are its line box. */
    fun getContentSpannable(width: Int, height: Int, context: Context): CharSequence = SpannableString(text ?: "")

    override val itemType: Int
        get() = 2
}

package unnamed

import android.content.Context
import android.text.Editable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import org.xml.sax.Attributes

/**
 * <font color="…" size="…">: the text gets that colour and size (size as parseFontSize reads it).
 * As in StyleSpanParser, a MarginRecord mark carries the colour and a FontSizeRecord the size.
 */
class FontTagParser(private val context: Context) : SpanTagHandler() {

    override fun shouldStartSpan(editable: Editable?, attributes: Attributes?): Boolean {
        if (attributes == null) {
            return false
        }
        var started = false
        val color = parseColor(attributes.getValue("", "color"))
        if (color != null) {
            appendMark(editable, MarginRecord(color))
            started = true
        }
        val size = parseFontSize(attributes.getValue("", "size") ?: "")
        if (size > 0) {
            appendMark(editable, FontSizeRecord(size))
            started = true
        }
        return started
    }

    override fun applySpan(start: Int, editable: Editable) {
        val color: MarginRecord? = getLastSpan(start, editable, MarginRecord::class.java)
        if (color != null) {
            closeSpan(editable, color, ForegroundColorSpan(color.getMargin()))
        }
        val size: FontSizeRecord? = getLastSpan(start, editable, FontSizeRecord::class.java)
        if (size != null) {
            closeSpan(editable, size, AbsoluteSizeSpan(size.getFontSize()))
        }
    }
}

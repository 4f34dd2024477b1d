package unnamed

import android.content.Context
import android.text.Editable
import org.xml.sax.Attributes

/**
 * <a href="…">: the text becomes a link (EmailLinkSpan), which writes a mail to an address or
 * opens anything else through UrlRouter.
 */
class LinkTagParser(private val context: Context) : SpanTagHandler() {

    override fun shouldStartSpan(editable: Editable?, attributes: Attributes?): Boolean {
        val href = attributes?.getValue("", "href") ?: ""
        if (href.isEmpty()) {
            return false
        }
        appendMark(editable, RouteRecord(href))
        return true
    }

    override fun applySpan(start: Int, editable: Editable) {
        val record: RouteRecord? = getLastSpan(start, editable, RouteRecord::class.java)
        if (record != null) {
            closeSpan(editable, record, EmailLinkSpan(context, record.getRoute()))
        }
    }
}

package unnamed

import android.text.Editable
import android.text.Html
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader

/**
 * Lets SpanTagHandlers handle the tags they are registered for, with the tag's attributes (which
 * Html.TagHandler alone doesn't give). The text must be wrapped in <custom>…</custom>: at that
 * tag this takes over the parser's element events, hands registered tags to their handler and
 * passes every other event on; at its end the handlers' spans are set.
 */
class CustomTagHandler : Html.TagHandler, ContentHandler {
    private val handlers = LinkedHashMap<String, SpanTagHandler>()
    private var wrapped: ContentHandler? = null
    private var output: Editable? = null

    fun registerTag(tag: String, handler: SpanTagHandler) {
        handlers[tag.lowercase()] = handler
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals("custom", ignoreCase = true)) {
            return
        }
        if (opening) {
            if (xmlReader.contentHandler !== this) {
                this.output = output
                wrapped = xmlReader.contentHandler
                xmlReader.contentHandler = this
            }
        } else {
            for (handler in handlers.values) {
                handler.applyPendingSpans(output)
            }
        }
    }

    override fun startElement(uri: String?, localName: String, qName: String?, atts: Attributes?) {
        val handler = handlers[localName.lowercase()]
        if (handler != null) {
            handler.startElement(output, atts)
        } else {
            wrapped?.startElement(uri, localName, qName, atts)
        }
    }

    override fun endElement(uri: String?, localName: String, qName: String?) {
        val handler = handlers[localName.lowercase()]
        if (handler != null) {
            handler.endElement(output)
        } else {
            wrapped?.endElement(uri, localName, qName)
        }
    }

    override fun setDocumentLocator(locator: Locator?) {
        wrapped?.setDocumentLocator(locator)
    }

    override fun startDocument() {
        wrapped?.startDocument()
    }

    override fun endDocument() {
        wrapped?.endDocument()
    }

    override fun startPrefixMapping(prefix: String?, uri: String?) {
        wrapped?.startPrefixMapping(prefix, uri)
    }

    override fun endPrefixMapping(prefix: String?) {
        wrapped?.endPrefixMapping(prefix)
    }

    override fun characters(ch: CharArray?, start: Int, length: Int) {
        wrapped?.characters(ch, start, length)
    }

    override fun ignorableWhitespace(ch: CharArray?, start: Int, length: Int) {
        wrapped?.ignorableWhitespace(ch, start, length)
    }

    override fun processingInstruction(target: String?, data: String?) {
        wrapped?.processingInstruction(target, data)
    }

    override fun skippedEntity(name: String?) {
        wrapped?.skippedEntity(name)
    }
}

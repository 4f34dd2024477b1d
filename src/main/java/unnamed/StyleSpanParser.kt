/*
 * Turns the inline style attributes of HTML-like tags into Android spans in two phases.
 * shouldStartSpan reads the style attribute and, for each of font size, colour, background colour
 * and bold weight that parses, puts a marker record into the output. applySpan later finds the
 * latest marker of each kind for the token. It closes each one with the matching AbsoluteSizeSpan,
 * ForegroundColorSpan, BackgroundColorSpan or CustomFontBoldSpan. The pairing is fixed:
 * MarginRecord carries the text colour and IndentRecord the background colour.
 */
package unnamed

import android.text.Editable
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import com.ralrelio.component.base.utils.html.CustomFontBoldSpan
import org.xml.sax.Attributes
import java.util.Locale

class StyleSpanParser : SpanTagHandler() {
    override fun applySpan(token: Int, originEditable: Editable) {
        var se: FontSizeRecord? =
            getLastSpan(token, originEditable, FontSizeRecord::class.java)
        if (se != null) {
            closeSpan(originEditable, se, AbsoluteSizeSpan(se.getFontSize()))
        }

        var fce: MarginRecord? =
            getLastSpan(token, originEditable, MarginRecord::class.java)
        if (fce != null) {
            closeSpan(originEditable, fce, ForegroundColorSpan(fce.getMargin()))
        }

        var bce: IndentRecord? =
            getLastSpan(token, originEditable, IndentRecord::class.java)
        if (bce != null) {
            closeSpan(originEditable, bce, BackgroundColorSpan(bce.getIndent()))
        }

        var customFontChunkBold: NoopTag? =
            getLastSpan(token, originEditable, NoopTag::class.java)
        if (customFontChunkBold != null) {
            closeSpan(originEditable, customFontChunkBold, CustomFontBoldSpan())
        }
    }

    override fun endElement(editable: Editable?) {
        // Drops the latest start index, and an empty stack is left as it is.
        if (!getSpanStartIndexStack().empty()) {
            val spanPoint: Int = getSpanStartIndexStack().pop()
        }
    }

    override fun shouldStartSpan(
        output: Editable?,
        attributes: Attributes?
    ): Boolean {
        // attributes must not be null or this throws. A tag with no style attribute starts no
        // span.
        val styleStr: String? = attributes!!.getValue("", "style")
        if (styleStr.isNullOrEmpty()) {
            return false
        }
        val color: String? = getProperty(styleStr, "color")
        val size: String? = getProperty(styleStr, "font-size")
        val background: String? = getProperty(styleStr, "background-color")
        val bold: String? = getProperty(styleStr, "font-weight")

        var hasStyle = false
        // A result of -1 from parseFontSize is treated as no usable size.
        val fontSizeVal = if (size != null) parseFontSize(size) else -1
        if (fontSizeVal != -1) {
            hasStyle = true
            appendMark(output, FontSizeRecord(fontSizeVal))
        }

        // A colour that is missing or can't be parsed (null) is treated as absent, for both text and background.
        val colorValue: Int? = parseColor(color)
        if (colorValue != null) {
            hasStyle = true
            appendMark(output, MarginRecord(colorValue))
        }

        val backgroundValue: Int? = parseColor(background)
        if (backgroundValue != null) {
            hasStyle = true
            appendMark(output, IndentRecord(backgroundValue))
        }

        if (bold != null) {
            // Only the word bold, in any letter case, adds bold, so numeric weights such as 700
            // add nothing.
            if (bold.lowercase(Locale.getDefault()) == "bold") {
                hasStyle = true
                appendMark(output, NoopTag())
            }
        }
        // false tells the caller that this tag added no marker.
        return hasStyle
    }

    // Returns the value of the given property in an inline "name: value; ..." style string
    fun findProperty(cssStyle: String, property: String): String? {
        if (cssStyle.isNullOrEmpty()) {
            return null
        }
        // Example: "Color: Red ; font-size:14px" is lowercased and split into "color: red " and "
        // font-size:14px", so looking up color returns "red".
        val css = cssStyle.trim { it <= ' ' }.lowercase(Locale.getDefault()).split(";".toRegex()).toTypedArray()
        for (s in css) {
            val trim = s.trim { it <= ' ' }
            // This is a prefix match, and the first matching entry wins. The property itself is
            // not lowercased, so it must be passed in lowercase to match.
            if (trim.indexOf(property) == 0) {
                val p = trim.split(":".toRegex()).toTypedArray()
                // A value that itself contains a colon splits into more than two parts and is
                // skipped.
                if (p.size == 2) {
                    return p[1].trim { it <= ' ' }
                }
            }
        }
        return null
    }

    fun getProperty(tag: String?, property: String): String? {
        // A null or empty style string returns null without any parsing.
        return if (tag.isNullOrEmpty()) null else findProperty(tag, property)
    }

    companion object
}

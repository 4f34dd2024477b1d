/*
 * Base for handlers that turn HTML-like tags into Android spans while text is appended to an
 * Editable. startElement pushes the current length when shouldStartSpan agrees, and endElement
 * pops that start and passes it to applySpan. A subclass may instead put a zero-width mark with
 * appendMark and later call closeSpan, which queues spans over the text since the mark;
 * applyPendingSpans then sets every queued span. Helpers parse font sizes and colors and find the
 * last span of a type.
 */
package unnamed

import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import org.xml.sax.Attributes
import java.util.Stack

abstract class SpanTagHandler {
    /**
     * Start offsets of open tags; nested tags pop innermost first.
     */
    private val spanStartIndexStack = Stack<Int>()
    /**
     * Filled by closeSpan and applied only when applyPendingSpans runs.
     */
    private val spanStack = Stack<SpanRecord>()


    open fun endElement(editable: Editable?) {
        if (editable == null) {
            return
        }
        // An end without a matching start applies from offset 0, that is over all text so far.
        var start = 0
        if (!spanStartIndexStack.empty()) {
            start = spanStartIndexStack.pop()
        }
        applySpan(start, editable)
    }

    abstract fun applySpan(start: Int, editable: Editable)

    open fun applyPendingSpans(editable: Editable?) {
        // Spans are set in reverse of queueing order; editable must be non-null whenever the stack
        // holds records.
        while (!spanStack.empty()) {
            val spanRecord = spanStack.pop()
            spanRecord?.run {
                editable!!.setSpan(getSpan(), getStart(), getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * fontSize only supports digits and px
     *
     * @return pixel
     */
    fun parseFontSize(fontSize: String): Int {
        // "" gives -1; "14px" or "14PX" give 14 unchanged; "14" gives 14f.px; "1.5px" and "abc"
        // fail the digit checks and give -1.
        if (TextUtils.isEmpty(fontSize)) {
            return -1
        }
        val lowFontSize = fontSize.lowercase()
        if (lowFontSize.endsWith("px")) {
            val unitIndex = lowFontSize.indexOf("px")
            val digitStr = lowFontSize.substring(0, unitIndex)
            if (digitStr.isNotEmpty() && TextUtils.isDigitsOnly(digitStr)) {
                val digit = lowFontSize.substring(0, lowFontSize.indexOf("px")).toFloat()
                return digit.toInt()
            }
        } else if (TextUtils.isDigitsOnly(lowFontSize)) {
            val psFontSizeFloat = lowFontSize.toFloat()
            return psFontSizeFloat.px
        }
        return -1
    }

    fun getSpanStartIndexStack(): Stack<Int> {
        return spanStartIndexStack
    }


    fun parseColor(color: String?): Int? {
        return if (TextUtils.isEmpty(color)) {
            null
        } else try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun appendMark(editable: Editable?, mark: Any) {
        val length = editable!!.length
        // A zero-length SPAN_MARK_MARK span at the end stays at this offset as text is appended,
        // so closeSpan can read where the tag began.
        editable.setSpan(mark, length, length, Spanned.SPAN_MARK_MARK)
    }

    open fun startElement(editable: Editable?, attributes: Attributes?) {
        if (shouldStartSpan(editable, attributes)) {
            spanStartIndexStack.push(editable!!.length)
        }
    }

    abstract fun shouldStartSpan(editable: Editable?, attributes: Attributes?): Boolean

    fun closeSpan(
        editable: Editable?,
        mark: Any,
        vararg spans: Any
    ) {
        val markStart = editable!!.getSpanStart(mark)
        editable.removeSpan(mark)
        val end = editable.length
        // When the mark is still at the current end no text was added, and nothing is queued.
        if (markStart != end) {
            spans.forEach {
                spanStack.push(SpanRecord(it, markStart, end))
            }
        }
    }

    protected class FontSizeRecord(private var fontSize: Int) {
        fun getFontSize(): Int {
            return fontSize
        }
    }

    protected class SpanRecord(
        private var span: Any,
        private var start: Int,
        private var end: Int
    ) {
        fun getSpan(): Any {
            return span
        }

        fun getStart(): Int {
            return start
        }

        fun getEnd(): Int {
            return end
        }
    }


    companion object {
        fun <T> getLastSpan(
            start: Int,
            editable: Editable, kind: Class<T>
        ): T? {
            // Spans of the given type from start to the end of the text; the last one in the
            // returned array is given back, or null if none.
            val spans = editable.getSpans(start, editable.length, kind)
            return if (spans.size == 0) {
                null
            } else {
                spans[spans.size - 1]
            }
        }
    }

    class IndentRecord(private var indent: Int) {
        fun getIndent(): Int {
            return indent
        }
    }

    protected class MarginRecord(private var margin: Int) {
        fun getMargin(): Int {
            return margin
        }
    }

    protected class RouteRecord(private val route: String) {
        fun getRoute(): String {
            return route
        }
    }

    protected class NoopTag
}

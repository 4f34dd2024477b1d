/*
 * Converts parsed markup tags into spans on an Editable. openSpan pushes the current text length
 * when a subclass accepts the tag, and closeSpan pops it for applySpanInternal. Alternatively, a
 * zero-length mark placed by appendMark becomes queued span records in applySpansFromMark, which
 * applyPendingSpans later sets on the editable.
 */
package unnamed

import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import org.xml.sax.Attributes
import java.util.Locale
import java.util.Stack

abstract class TagSpanHandler {
    val spanStartIndexStack = Stack<Int>()
    private val spanRecordStack = Stack<SpanRecord>()

    open fun openSpan(editable: Editable?, attributes: Attributes?) {
        if (acceptsTag(editable, attributes)) {
            // Starts nest like tags: an inner tag closes before its outer one and so pops its own
            // start.
            spanStartIndexStack.push(editable!!.length)
        }
    }

    open fun closeSpan(editable: Editable?) {
        if (editable == null) {
            return
        }
        var startIndex = 0
        if (!spanStartIndexStack.empty()) {
            startIndex = spanStartIndexStack.pop()
        }
        applySpanInternal(startIndex, editable)
    }

    /**
     * 标签是否匹配
     * @return Boolean
     */
    abstract fun acceptsTag(editable: Editable?, attributes: Attributes?): Boolean

    open fun applyPendingSpans(editable: Editable?) {
        // Records come off in reverse queue order; the editable must be non-null whenever any
        // record is queued.
        while (!spanRecordStack.empty()) {
            val spanRecord = spanRecordStack.pop()
            if (spanRecord != null) {
                editable!!.setSpan(
                    spanRecord.span,
                    spanRecord.start,
                    spanRecord.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    fun parseFontSize(fontSize: String): Int {
        if (TextUtils.isEmpty(fontSize)) {
            return -1
        }
        val fontSizeStr = fontSize.lowercase(Locale.getDefault())
        // Example: "14PX" lowercases to "14px" and returns 14 as pixels; "14" is taken as dp and
        // converted; "1.5px" or "" yields -1.
        if (fontSizeStr.endsWith("px")) {
            val px = fontSizeStr.indexOf("px")
            val realSize = fontSizeStr.substring(0, px)
            if (realSize.isNotEmpty() && TextUtils.isDigitsOnly(realSize)) {
                return realSize.toFloat().toInt()
            }
        } else if (TextUtils.isDigitsOnly(fontSizeStr)) {
            return DensityUtils.dpToPx(fontSizeStr.toFloat())
        }
        return -1
    }

    fun parseColor(color: String?): Int {
        // Empty input, or a string that Color.parseColor rejects, yields -1.
        var colorInt = -1
        if (!TextUtils.isEmpty(color)) {
            try {
                colorInt = Color.parseColor(color)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        return colorInt
    }

    fun appendMark(editable: Editable?, mark: Any) {
        val registerIndex = editable!!.length
        // A zero-length SPAN_MARK_MARK span stays at its offset when text is appended there, so it
        // keeps the opening position.
        editable.setSpan(
            mark,
            registerIndex,
            registerIndex,
            Spanned.SPAN_MARK_MARK
        )
    }

    fun applySpansFromMark(
        editable: Editable?,
        mark: Any,
        vararg spans: Any
    ) {
        val startIndex = editable!!.getSpanStart(mark)
        editable.removeSpan(mark)
        val endIndex = editable.length
        // If no text was added since the mark, no spans are queued; otherwise every given span is
        // queued over the same range.
        if (startIndex != endIndex) {
            for (spand in spans) {
                spanRecordStack.push(SpanRecord(spand, startIndex, endIndex))
            }
        }
    }

    abstract fun applySpanInternal(startIndex: Int, editable: Editable)

    class Placeholder

    class RouteHolder(val route: String)

    class IndexHolder(val value: Int)

    class OffsetHolder(val value: Int)

    class StartIndexHolder(val value: Int)

    class SpanRecord(val span: Any, val start: Int, val end: Int)

    companion object {
        fun <T> getLastSpan(
            startIndex: Int,
            editable: Editable,
            kind: Class<T>
        ): T? {
            // Returns the last span of the given kind overlapping startIndex to the end of the
            // text, or null when there is none.
            val spans = editable.getSpans(startIndex, editable.length, kind)
            return spans.lastOrNull()
        }
    }
}

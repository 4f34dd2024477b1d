/*
 * Turns an HTML string into styled text and can place it into a TextView. On Android N and later,
 * the markup is wrapped in a custom element and parsed with a CustomTagHandler that has parsers
 * for span, font, router and a tags. Older versions use plain Html.fromHtml. Both entry points
 * return the original string when it is empty or when parsing throws.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Layout
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

object HtmlTextHelper {
    @SuppressLint("ClickableViewAccessibility")
    fun setHtmlText(context: Context, label: TextView, htmlText: String): CharSequence {
        if (htmlText.isEmpty()) {
            return htmlText
        }
        // Raw newlines would be collapsed into spaces by HTML parsing, so they are turned into
        // explicit line breaks first.
        val msg = htmlText.replace("\n", "<br/>")
        val html: Spanned

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val custom = CustomTagHandler()
                custom.registerTag("span", StyleSpanParser())
                custom.registerTag("font", FontTagParser(context))
                custom.registerTag("router", RouteTagHandler(context))
                custom.registerTag("a", LinkTagParser(context))
                val imageGetter = HtmlImageGetter(context, label)
                html = Html.fromHtml("<custom>$msg</custom>", Html.FROM_HTML_MODE_LEGACY, imageGetter, custom)
            } else {
                html = Html.fromHtml(msg)
            }

            val spans = html.getSpans(0, html.length, EmailLinkSpan::class.java)
            // This runs only when an EmailLinkSpan is present. The transparent highlight hides the
            // tap highlight, and LinkTouchListener handles the clicks.
            if (spans!= null && spans.isNotEmpty()){
                label.setHighlightColor(0x00000000);
                label.setOnTouchListener(LinkTouchListener)
            }

            label.text = html

            return html
        } catch (error: Exception) {
            error.printStackTrace()
        }

        // This is reached only after an exception, so the label keeps whatever text it had before.
        return htmlText
    }

    object LinkTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Text of any other type falls through to the view's normal touch handling.
            if (v is TextView && v.text is SpannedString) {
                val x = event.x
                val y = event.y
                // Converts the touch point into layout coordinates. For example, x=50 with left
                // padding 10 and scrollX 0 gives tx=40.
                val tx = x - v.totalPaddingLeft + v.scrollX
                val ty = y - v.totalPaddingTop + v.scrollY
                val layout: Layout = v.layout
                val line: Int = layout.getLineForVertical(ty.toInt())
                val off: Int = layout.getOffsetForHorizontal(line, tx)
                val spans = (v.text as SpannedString).getSpans(
                    off,
                    off,
                    ClickableSpan::class.java
                )
                if (spans.isNotEmpty()) {
                    // Every event over a span is consumed, but only ACTION_UP fires onClick, and
                    // only on the first span found.
                    if (event.action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(v)
                    }
                    return true
                }
            }
            return v.onTouchEvent(event)
        }

    }

    /**
     * Works like setHtmlText but has no image getter and no view, so nothing is attached or
     * touched.
     */
    fun parseHtml(context: Context, htmlText: String): CharSequence {
        if (htmlText.isEmpty()) {
            return htmlText
        }
        val msg = htmlText.replace("\n", "<br/>")
        val html: Spanned

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val custom = CustomTagHandler()
                custom.registerTag("span", StyleSpanParser())
                custom.registerTag("font", FontTagParser(context))
                custom.registerTag("router", RouteTagHandler(context))
                custom.registerTag("a", LinkTagParser(context))
                html = Html.fromHtml("<custom>$msg</custom>", Html.FROM_HTML_MODE_LEGACY, null, custom)
            } else {
                html = Html.fromHtml(msg)
            }

            return html
        } catch (error: Exception) {
            error.printStackTrace()
        }

        return htmlText
    }

}

/*
 * Turns an HTML string into styled Android text. On API 24 and later, the markup is wrapped in a
 * custom root tag and parsed with a handler collection that registers span, font, router and a
 * tags. Older versions use the plain framework parser. renderHtml also puts the result on a
 * TextView, with an image getter, and installs the shared touch listener when link spans exist.
 * renderHtmlText only returns the parsed text. Both return the input unchanged when it is empty or
 * when parsing throws.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.TextView

object HtmlTextRenderer {
    @SuppressLint("ClickableViewAccessibility")
    fun renderHtml(context: Context, textView: TextView, html: String): CharSequence {
        if (html.isEmpty()) return html
        // Raw line breaks are collapsed by HTML parsing, so they become explicit breaks; for
        // example, "a\nb" renders on two lines.
        val nlHtml = html.replace("\n", "<br/>")
        try {
            val spanned: Spanned = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    Html.fromHtml("<custom>$nlHtml</custom>", Html.FROM_HTML_MODE_LEGACY, TextImageGetter(context, textView), TagHandlers().apply {
                        addTagHandler("span", SpanTagHandler())
                        addTagHandler("font", FontTagHandler(context))
                        addTagHandler("router", RouterTagHandler(context))
                        addTagHandler("a", LinkTagHandler(context)) // override default link tag handler
                    }
                    )
                }
                else -> {
                    // This path gets none of the custom tag handlers or the image getter.
                    Html.fromHtml(nlHtml)
                }
            }
            // The touch listener is attached only when at least one LinkSpan exists, and the
            // transparent highlight hides the selection colour on tap.
            val links = spanned.getSpans(0, spanned.length, LinkSpan::class.java)
            if (links != null && links.isNotEmpty()) {
                textView.highlightColor = Color.TRANSPARENT
                textView.setOnTouchListener(LinkTouchListener)
            }
            textView.text = spanned
            return spanned
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception the raw markup is returned and the TextView's text is left as it
            // was.
            return html // return original string if failed
        }
    }

    fun renderHtmlText(context: Context, html: String): CharSequence {
        if (html.isEmpty()) return html
        val nlHtml = html.replace("\n", "<br/>")
        try {
            val spanned: Spanned = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    // There is no TextView here, so a null image getter is passed.
                    Html.fromHtml("<custom>$nlHtml</custom>", Html.FROM_HTML_MODE_LEGACY, null, TagHandlers().apply {
                        addTagHandler("span", SpanTagHandler())
                        addTagHandler("font", FontTagHandler(context))
                        addTagHandler("router", RouterTagHandler(context))
                        addTagHandler("a", LinkTagHandler(context)) // override default link tag handler
                    }
                    )
                }
                else -> {
                    Html.fromHtml(nlHtml)
                }
            }
            return spanned
        } catch (e: Exception) {
            e.printStackTrace()
            return html // return original string if failed
        }
    }
}

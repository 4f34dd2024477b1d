/*
 * Maps a touch point to a character offset in a TextView's spanned text and dispatches any
 * clickable span found there. Touch coordinates are shifted by padding and scroll, then resolved
 * to a line and an offset through the view's layout. If a span covers that offset, the event is
 * consumed. Otherwise the event goes to the view's own onTouchEvent.
 */
package unnamed

import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Dispatches taps on clickable spans in a TextView's text.
 */
object LinkTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (view is TextView && (view.text is SpannedString || view.text is SpannableString)) {

            val tv = view
            var x = motionEvent.x
            var y = motionEvent.y

            // Removing padding and adding scroll turns view coordinates into layout coordinates;
            // for example, a tap at x=50 with 16 left padding and scrollX 0 gives x=34.
            x -= tv.totalPaddingLeft
            y -= tv.totalPaddingTop

            x += tv.scrollX
            y += tv.scrollY

            val layout = tv.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)

            val link = when (tv.text) {
                is SpannedString -> {
                    (tv.text as SpannedString).getSpans(off, off, ClickableSpan::class.java)
                }
                is SpannableString -> {
                    (tv.text as SpannableString).getSpans(off, off, ClickableSpan::class.java)
                }
                else -> {
                    arrayOf<ClickableSpan>()
                }
            }

            // Every action over a span returns true so the matching up event arrives, and only
            // ACTION_UP fires the first span's onClick.
            return if (link.isNotEmpty()) {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    link[0].onClick(tv)
                }
                true
            } else {
                tv.onTouchEvent(motionEvent)
            }
        }
        return view.onTouchEvent(motionEvent)
    }
}

/*
 * Runnable that, when run, writes the TimeSpan's hours, minutes and seconds into the TextView, in
 * that order, through the format string.
 */
package unnamed

import android.widget.TextView

class CountDownTextRunnable(private val textView: TextView, private val format: String, private val timeSpan: CountDownHelper.TimeSpan) : Runnable {
    override fun run() {
        textView.text = String.format(format, timeSpan.formatHours(), timeSpan.formatMinutes(), timeSpan.formatSeconds())
    }
}

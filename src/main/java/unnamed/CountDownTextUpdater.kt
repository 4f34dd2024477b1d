/*
 * Runnable that formats a time span's days, hours and minutes into a TextView; the pattern must be
 * non-null.
 */
package unnamed

import android.widget.TextView

class CountDownTextUpdater(
    private val view: TextView,
    private val text: String?,
    private val time: CountDownHelper.TimeSpan
) :
    Runnable {
    override fun run() {
        view.text = String.format(text!!, time.days, time.hours, time.minutes)
    }
}

/*
 * Shows the time left until an end date in tvActivityTime. When the end is more than a day away it
 * writes a single text from formatRemaining. Within a day it starts a java.util.Timer that ticks
 * every second, moves onto the UI thread through the hosting Activity, and counts startTime down
 * in seconds. Apart from reaching zero, cancelTimer is the only way a running timer stops.
 */
package com.ralrelio.xiaodupi.controller.main.school.prizeDraw.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrelio.xiaodupi.R
import java.util.Timer
import java.util.TimerTask
import unnamed.DateFormatter
import unnamed.ViewDrawCountDownBinding

class DrawCountDownView : ConstraintLayout {
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * Seconds still to show; each tick renders it as milliseconds and then decrements it.
     */
    var startTime: Long = 0

    val mBinding: ViewDrawCountDownBinding = ViewDrawCountDownBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun setEndDatetime(endDatetime: String) {
        val currentTime = System.currentTimeMillis()
        val endTime = DateFormatter.parseDateTime(endDatetime)
        val remainingTime = endTime - currentTime
        val seconds = remainingTime / 1000
        if (seconds > 86400) { // 剩余超过1天
            cancelTimer()
            mBinding.tvActivityTime.text = context.getString(R.string.activity_time_label) + " " + DateFormatter.formatRemaining(seconds)
        } else {
            // The earlier timer is stopped first so repeated calls do not leave two timers writing
            // the text.
            cancelTimer()

            // Example: an end 90 s away sets this to 90, so ticks show 90 s, 89 s and so on, and
            // the tick that shows 1 s drops it to 0 and cancels, so 0 is never displayed.
            startTime = seconds
            timerTask = object : TimerTask() {
                override fun run() {
                    (context as Activity).runOnUiThread {
                        val time = DateFormatter.formatElapsed(1000 * startTime, true, true)
                        mBinding.tvActivityTime.text = context.getString(R.string.activity_time_label) + " " + time
                        startTime--
                        if (startTime <= 0L) {
                            cancelTimer()
                        }
                    }
                }
            }

            timer = Timer().also {
                it.schedule(timerTask, 0, 1000)
            }
        }
    }
}

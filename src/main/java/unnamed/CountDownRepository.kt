package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The one-second tick of the decoration center's countdowns: while started, timeLiveData gets the
 * current time once a second on the main thread. CustomDecorationActivity starts and stops it;
 * the price rows (DecorationItemAdapter) count their remaining time down on each tick.
 */
object CountDownRepository {
    @JvmField
    val instance: CountDownRepository = this

    private val timeLiveData = MutableLiveData<Long>()
    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            timeLiveData.value = TimeUtil.getCurrentTimeMillis()
            handler.postDelayed(this, 1000L)
        }
    }

    @JvmStatic
    fun getTimeLiveData(): MutableLiveData<Long> = timeLiveData

    fun start() {
        if (running) return
        running = true
        handler.postDelayed(tick, 1000L)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}

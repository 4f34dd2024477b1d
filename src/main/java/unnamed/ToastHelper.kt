/*
 * Every public entry point, whatever its name, forwards to showFor with a short toast length. Only
 * showWithDuration passes a nonzero time, after which the toast is cancelled. showFor drops null
 * or empty text, falls back to the app context, and shows the toast on the main thread through one
 * shared handler.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ralrelio.xiaodupi.controller.SampleApplicationLike

/**
 * Shows short toasts. Without a context the application's context is used; calls from a
 * background thread are posted to the main thread. Empty messages show nothing.
 */
object ToastHelper {
    /**
     * Bound to the main looper, so both posted toasts and the delayed cancel calls run on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) = showFor(context, message, Toast.LENGTH_SHORT, 0)

    @JvmStatic
    fun showToast(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showMessage(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun showMessage(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showShort(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun showText(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun showGlobal(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun showGlobalToast(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun showWithContext(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showInContext(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showInActivity(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showToastWithContext(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showError(context: Context?, message: CharSequence?) = show(context, message)

    /** The toast is hidden again after [durationMillis]. */
    @JvmStatic
    fun showWithDuration(message: CharSequence?, durationMillis: Int) =
        showFor(null, message, Toast.LENGTH_SHORT, durationMillis)

    private fun showFor(context: Context?, message: CharSequence?, length: Int, durationMillis: Int) {
        if (message.isNullOrEmpty()) return
        // The Elvis chain returns silently when neither a context nor the app's context is
        // available. Taking applicationContext keeps the runnable from holding on to an activity.
        val ctx = (context ?: SampleApplicationLike.getAppContext() ?: return).applicationContext
        val action = Runnable {
            val toast = Toast.makeText(ctx, message, length)
            toast.show()
            // A delay of 0, used by every entry point but showWithDuration, leaves the toast to
            // its own short length. For example, showWithDuration(text, 1000) cancels the toast
            // 1000 ms after show.
            if (durationMillis > 0) mainHandler.postDelayed({ toast.cancel() }, durationMillis.toLong())
        }
        // On the main thread the toast shows at once. From any other thread, including one with no
        // looper where myLooper is null, the action is posted to the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }
}

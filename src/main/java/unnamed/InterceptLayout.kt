package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that lets its screen watch touches: an intercept listener may take over the
 * intercept decision (it gets the event and the layout's own decision, and returns the one that
 * stands), and a touch callback sees every event first and consumes it by returning true.
 */
class InterceptLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var interceptListener: ((ev: MotionEvent?, superIntercept: Boolean) -> Boolean)? = null
    private var touchCallback: ((event: MotionEvent?) -> Boolean)? = null

    fun setInterceptListener(listener: (ev: MotionEvent?, superIntercept: Boolean) -> Boolean) {
        interceptListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val superIntercept = super.onInterceptTouchEvent(ev)
        return interceptListener?.invoke(ev, superIntercept) ?: superIntercept
    }

    fun setOnTouchCallback(callback: (event: MotionEvent?) -> Boolean) {
        touchCallback = callback
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (touchCallback?.invoke(ev) == true) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }
}

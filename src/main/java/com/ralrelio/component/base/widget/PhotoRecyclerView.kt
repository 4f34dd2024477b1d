/*
 * A RecyclerView whose touch interception can be forced by an outside listener. scrollToPosition
 * first scrolls an enclosing ZZNestedScrollView grandparent to this view's top.
 */
package com.ralrelio.component.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class PhotoRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    var interceptListener: ((e: MotionEvent?) -> Boolean)? = null

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // A null listener counts as false, and super still runs on every event, so RecyclerView
        // keeps tracking gestures even when the listener intercepts.
        val intercept = interceptListener?.invoke(e) ?: false
        val superIntercept = super.onInterceptTouchEvent(e)
        return if (intercept) {
            true
        } else {
            superIntercept
        }
    }

    override fun scrollToPosition(position: Int) {
        // Only a ZZNestedScrollView grandparent is scrolled, bringing this list's top into view
        // before the list scrolls.
        if (parent.parent is ZZNestedScrollView) {
            (parent.parent as ZZNestedScrollView).scrollTo(0, top)
        }
        super.scrollToPosition(position)
    }
}

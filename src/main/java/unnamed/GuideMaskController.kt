/*
 * Builds and manages a guide overlay on top of a parent view: a MaskView filled with the
 * configured color and alpha, with target areas registered on it, plus an optional FrameLayout of
 * extra views stacked above it. Callers first set the config, items and listeners, then call a
 * show overload, which builds the mask, attaches it and plays an optional entry animation before
 * calling onShown. The back-key and touch handlers read config flags to decide when to call
 * dismiss. Dismiss removes both views, notifies listeners, then reset clears the state, so a later
 * show needs setConfig and setItems again.
 */
package unnamed

import kotlin.Unit
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.RectF
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ralrelio.xiaodupi.view.guideView.MaskView

class GuideMaskController : View.OnKeyListener, View.OnTouchListener {
    private var config: ViewerConfig? = null

    private var maskView: MaskView? = null

    private var frameLayout: FrameLayout? = null

    private var items: List<GuideComponent>? = null

    private var dismissListener: Guide.OnVisibilityChangedListener? = null
    private var swipeListener: Guide.OnSlideListener? = null
    private var dismissAction: (() -> Unit)? = null

    /**
     * 蒙版点击回调
     */
    private var clickAction: (() -> Unit)? = null

    private var enabled = true

    /**
     * Set on ACTION_DOWN and compared with the ACTION_UP position to detect a swipe; -1 until the
     * first down event.
     */
    private var downY = -1f
    private var downX = -1f

    companion object {
        /**
         * Shared by every instance; it becomes true only when show actually attaches a mask, and
         * false at the start of any dismiss call, even one with nothing to remove.
         */
        var isShowing = false
    }

    fun dismiss() {
        isShowing = false
        if (maskView == null) {
            return
        }
        // When the mask is not attached to a parent, state is cleared without calling either
        // listener.
        val container = maskView!!.parent as? ViewGroup ?: return reset()

        // config.maxIndex is used as an animation resource id for the exit animation; -1 means the
        // views are removed at once.
        if (config!!.maxIndex != -1) {
            val animation = AnimationUtils.loadAnimation(maskView!!.context, config!!.maxIndex)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // Removal waits for the animation to end so the exit animation stays visible;
                // listeners run before reset because reset nulls dismissListener and maskView.
                override fun onAnimationEnd(animation: Animation) {
                    container.removeView(maskView)
                    container.removeView(frameLayout)
                    if (dismissListener != null) {
                        dismissListener!!.onDismiss()
                    }
                    if (dismissAction != null) {
                        dismissAction!!.invoke()
                    }
                    reset()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            maskView!!.startAnimation(animation)
        } else {
            container.removeView(maskView)
            container.removeView(frameLayout)
            dismissListener?.onDismiss()
            if (dismissAction != null) {
                dismissAction!!.invoke()
            }
            reset()
        }
    }

    private fun createLayout(
        context: Context,
        items: List<ViewFactory>,
    ): FrameLayout {
        val frameLayout = FrameLayout(context)
        /** 状态栏高度 */
        val statusBarHeightId =
            context.applicationContext.resources.getIdentifier("status_bar_height", "dimen",
                "android")
        // The top padding equals the system status_bar_height dimension, so the added views start
        // below the status bar.
        frameLayout.setPadding(0,
            context.applicationContext.resources.getDimensionPixelSize(statusBarHeightId),
            0,
            0)
        // Each factory's view fills the whole frame, and later views are stacked above earlier
        // ones.
        for (item in items) {
            val view = item.createView(context)
            val params =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
            frameLayout.addView(view, params)
        }
        return frameLayout
    }

    private fun createMaskView(context: Context, targetGroup: ViewGroup?): MaskView {
        val maskView = MaskView(context)
        maskView.setFullingColor(context.resources.getColor(config!!.fillColor))
        maskView.setFullingAlpha(config!!.alpha)
        maskView.setOnKeyListener(this)
        /** 设置需要挖透明洞的位置 */
        var offsetX = 0
        var offsetY = 0
        // The parent's position on screen is passed with each target view so its rectangle is
        // measured relative to the parent rather than to the screen.
        if (targetGroup != null) {
            // 获取偏移量
            val temp = IntArray(2)
            targetGroup.getLocationOnScreen(temp)
            offsetX = temp[0]
            offsetY = temp[1]
        }

        if (config != null) {
            val cellMap = config!!.cellMap
            if (cellMap != null) {
                // Each cell's area is chosen in priority order: an explicit targetRect, then
                // targetView, then a view found by targetViewId in the parent; cells with a null
                // or -1 id, or an id not found, are skipped.
                for (e in cellMap.entries) {
                    val rectF: RectF
                    if (e.value.targetRect != null) {
                        rectF = e.value.targetRect!!
                    } else if (e.value.targetView != null) {
                        rectF = RectF(GuideViewUtil.getViewRect(e.value.targetView!!, offsetX, offsetY))
                    } else {
                        if (e.value.targetViewId == null) {
                            continue
                        }
                        if (e.value.targetViewId == -1) {
                            continue
                        }

                        // 获取镂空位置
                        if (targetGroup!!.findViewById<View>(e.value.targetViewId!!) == null) {
                            continue
                        }

                        rectF = RectF(GuideViewUtil.getViewRect(
                            targetGroup.findViewById<View>(e.value.targetViewId!!), offsetX, offsetY))
                    }

                    // 设置镂空位置
                    maskView.addTarget(e.key, TargetInfo.create(rectF, e.value))
                }
            }
        }

        /** 设置点击或触摸处理 */
        if (config!!.hasBorder) {
            maskView.setClickable(false)
        } else {
            if (clickAction != null) {
                maskView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // When ClickInvoker.onClick returns true, the click is dropped and
                        // clickAction is not run.
                        if (ClickInvoker.onClick(view)) return

                        clickAction?.invoke()
                    }
                })
            } else {
                maskView.setOnTouchListener(this)
            }
        }
        // items must be set before show; each component becomes a child view of the mask.
        for (item in items!!) {
            maskView.addView(GuideViewUtil.createComponentView(context, item))
        }
        return maskView
    }

    /**
     * clickAction and dismissAction are kept, while config, items, both listeners and both views
     * are cleared.
     */
    private fun reset() {
        config = null
        items = null
        dismissListener = null
        swipeListener = null
        if (maskView != null) {
            maskView!!.removeAllViews()
        }
        maskView = null
        if (frameLayout != null) {
            frameLayout!!.removeAllViews()
        }
        frameLayout = null
    }

    fun setDismissListener(listener: Guide.OnVisibilityChangedListener?) {
        dismissListener = listener
    }

    fun setItems(items: List<GuideComponent>?) {
        this.items = items
    }

    fun setConfig(config: ViewerConfig?) {
        this.config = config
    }

    fun setClickAction(action: (() -> Unit)?) {
        clickAction = action
    }

    fun setDismissAction(action: (() -> Unit)?) {
        dismissAction = action
    }

    /**
     * Only the release of the back key is handled, and only when config.clickable is set; the
     * event is then consumed so nothing else handles it.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (config != null && config!!.clickable) {
                dismiss()
                return true
            }
        }
        return false
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // With hasFooter, any touch event, including the first down, dismisses the guide and is
        // left unconsumed.
        if (config != null && config!!.hasFooter) {
            dismiss()
            return false
        }
        // With hasShadow, a touch inside any target's rectangle returns false and is not consumed;
        // any other touch dismisses when clickable, then still falls through to the swipe tracking
        // below.
        if (config != null && config!!.hasShadow) {
            val x = motionEvent.x
            val y = motionEvent.y
            //挖洞位置不消失
            val targets = maskView!!.targets
            if (targets != null) {
                for (entry in targets.entries) {
                    val rect = entry.value.rect
                    if (rect.contains(x, y)) {
                        return false
                    }
                }
                if (config != null && config!!.clickable) {
                    dismiss()
                }
            }
        }
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            downY = motionEvent.y
            downX = motionEvent.x
        } else if (motionEvent.action == MotionEvent.ACTION_UP) {
            var direction: Guide.SlideDirection? = null
            // Threshold is 30dp; vertical checks come first, so moving 40dp up and 50dp left
            // counts as UP. A move toward smaller x maps to RIGHT and toward larger x to LEFT, and
            // a move under 30dp on both axes leaves direction null.
            if (downY - motionEvent.y > DensityUtils.dpToPx(view.context, 30f)) {
                direction = Guide.SlideDirection.UP
            } else if (motionEvent.y - downY > DensityUtils.dpToPx(view.context, 30f)) {
                direction = Guide.SlideDirection.DOWN
            } else if (downX - motionEvent.x > DensityUtils.dpToPx(view.context, 30f)) {
                direction = Guide.SlideDirection.RIGHT
            } else if (motionEvent.x - downX > DensityUtils.dpToPx(view.context, 30f)) {
                direction = Guide.SlideDirection.LEFT
            }

            if (swipeListener != null && direction != null) {
                swipeListener!!.onSlide(direction)
            }
            if (config == null) {
                return true
            }
            // With hasHeader, only a swipe whose direction is the same object as config.gravity
            // dismisses; a tap or other swipe keeps the guide.
            if (config!!.hasHeader && direction === config!!.gravity) {
                dismiss()
            } else {
                // 如果不是 clickable 的，则不消失
                if (!config!!.clickable) {
                    return true
                }

                if (config!!.hasHeader) {
                    return true
                }
                dismiss()
            }
        }
        // Every event that reaches this point is consumed, so views under the mask do not receive
        // it.
        return true
    }

    fun setSwipeListener(listener: Guide.OnSlideListener?) {
        swipeListener = listener
    }

    /**
     * 显示在activity上
     *
     * @param activity 要显示的activity
     */
    fun show(activity: Activity) {
        // The window's decor view is the parent, so the mask covers the whole window, status bar
        // area included.
        show(activity, activity.window.decorView as ViewGroup)
    }

    /**
     * Inside a dialog, the mask is attached to the dialog window's content view.
     */
    fun show(dialog: Dialog) {
        show(dialog.context,
            dialog.window!!.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
    }

    /**
     * 显示在Fragment上
     *
     * @param fragment 要显示的fragment
     */
    fun show(fragment: Fragment) {
        // A fragment's guide attaches to its host activity's decor view, not to the fragment's own
        // view.
        show(fragment.requireContext(),
            fragment.requireActivity().window.decorView as ViewGroup)
    }

    /**
     * 显示界面
     *
     * @param context 上下文
     * @param parent  父布局
     */
    fun show(context: Context, parent: ViewGroup?) {
        // The mask is built and stored even when parent is null, but it is attached only when a
        // parent exists.
        maskView = createMaskView(context, parent)
        if (parent == null) {
            return
        }
        // This check keeps an already attached mask from being added a second time.
        if (maskView!!.parent == null) {
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            parent.addView(maskView, params)
            // The layout is added after the mask, so its views draw above the mask.
            if (config?.entries?.isNotEmpty() == true) {
                frameLayout = createLayout(context, config!!.entries)
                parent.addView(frameLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            }
            // config.minIndex is the entry animation resource; onShown waits for it to end, or
            // runs immediately when it is -1.
            if (config!!.minIndex != -1) {
                val animation = AnimationUtils.loadAnimation(context, config!!.minIndex)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        if (dismissListener != null) {
                            dismissListener!!.onShown()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                maskView!!.startAnimation(animation)
            } else {
                dismissListener?.onShown()
            }
            // isShowing becomes true as soon as the views are attached, before any entry animation
            // finishes.
            isShowing = true
        }
    }
}

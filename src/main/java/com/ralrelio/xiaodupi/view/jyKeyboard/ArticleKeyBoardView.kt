/*
 * Slides a tabbed keyboard panel (clRoot) up by its own height to show it and back to zero to hide
 * it, moving every registered view along with it. setKeyboardTab must run before any tab click,
 * selection or close, because it fills the tab list and sets the KeyboardTab that receives the
 * select, unselect, reselect and show-state callbacks. Tab clicks, closeKeyboard and touches on
 * the view all lead to showKeyboard or hideKeyboard, which share one animator, so starting a new
 * move cancels the old one. keyboardShown flips as soon as a move starts, not when it ends.
 */
package com.ralrelio.xiaodupi.view.jyKeyboard

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseViewModelHolder
import unnamed.KeyboardTab
import unnamed.KeyboardTabItem
import unnamed.TabInterpolator
import unnamed.ToastHelper
import unnamed.ViewZsKeyboardViewBinding

@SuppressLint("ClickableViewAccessibility")
class ArticleKeyBoardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewZsKeyboardViewBinding =
        ViewZsKeyboardViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Views moved together with the panel: RecyclerViews are resized by the same distance, and all
     * other views get the panel's translationY.
     */
    private val animatedViews: MutableSet<View> = mutableSetOf()

    // 键盘展开时，按下是否自动收起键盘并消费该事件
    var autoHandleTouch: Boolean = true

    private var animator: ValueAnimator? = null

    /**
     * Set when an animation starts, so it already reads false while a hide is still running.
     */
    private var keyboardShown: Boolean = false

    private lateinit var mKeyboardTab: KeyboardTab

    private lateinit var mTabs: List<KeyboardTabItem>

    /**
     * Tab view of the selected tab, or null when none is selected. It is compared by reference to
     * detect a click on the tab that is already selected.
     */
    private var currentTabView: View? = null

    private var closeListener: (() -> Unit)? = null

    /**
     * Result decided on the last ACTION_DOWN, returned for the rest of that gesture.
     */
    private var handledTouch = false

    private var touchInterceptor: ((MotionEvent) -> Boolean)? = null

    fun addAnimatedViews(vararg view: View) {
        animatedViews.addAll(view)
    }

    fun setKeyboardTab(tab: KeyboardTab) {
        mKeyboardTab = tab
        mTabs = tab.getTabs()
        bindTabListeners()
    }

    fun setKeyboardShown(keyboardShown: Boolean) {
        this.keyboardShown = keyboardShown
    }


    private fun bindTabListeners() {
        mTabs.forEach { tabInfo ->
            tabInfo.setTabClickListener {
                // Computed before currentTabView changes below, so it reflects the selection at
                // click time.
                val isSameTab = currentTabView == tabInfo.getTabView()
                val tabView = tabInfo.getTabView() as? CommonTabView
                // A forbidden tab only shows its message, if it has one; the selection and the
                // panel stay unchanged.
                if (null != tabView && tabView.forbiddenAction) {
                    if (!TextUtils.isEmpty(tabView.forbiddenMessage)) {
                        ToastHelper.show(tabView.forbiddenMessage)
                    }
                    return@setTabClickListener
                }
                // In every remaining branch the previous tab is unselected first, including when
                // the same tab is clicked again.
                currentTabView?.let {
                    mKeyboardTab.onTabUnselected(it)
                }
                if (tabInfo.isTabEnabled()) {
                    if (isSameTab) {
                        //关闭键盘
                        currentTabView = null
                        //如果是第一个，回调关闭监听
                        if (tabInfo == mTabs[0]) {
                            // Clicking the selected first tab leaves the panel as it is and only
                            // reports closing. Any other selected enabled tab falls through to
                            // hideKeyboard below.
                            closeListener?.invoke()
                            return@setTabClickListener
                        }
                    } else {
                        currentTabView = tabInfo.getTabView()
                        mKeyboardTab.onTabSelected(currentTabView!!)
                        //点击第一个tab需要立刻收起键盘
                        if (tabInfo == mTabs[0]) {
                            // Selecting the first tab hides the panel instead of showing it.
                            hideKeyboard()
                            return@setTabClickListener
                        }
                        //如果键盘没展示，展示键盘，展示完成后回调
                        if (!keyboardShown) {
                            // If the panel is already up, switching tabs only changes the
                            // selection. onTabReselected runs only after a show animation ends.
                            showKeyboard {
                                mKeyboardTab.onTabReselected(tabInfo.getTabView())
                            }
                        }
                        return@setTabClickListener
                    }
                } else {
                    // A disabled tab toggles the selection like an enabled one, but always ends
                    // with the panel hidden.
                    if (isSameTab) {
                        currentTabView = null
                    } else {
                        currentTabView = tabInfo.getTabView()
                        mKeyboardTab.onTabSelected(currentTabView!!)
                    }
                }
                hideKeyboard()
            }
        }
    }

    fun hideKeyboard(callback: (() -> Unit)? = null) {
        setKeyboardShown(false)
        animateTranslation(0) {
            callback?.invoke()
            mKeyboardTab.onShowStateChanged(false)
        }

    }

    fun showKeyboard(callback: (() -> Unit)?) {
        setKeyboardShown(true)
        // A negative height moves clRoot up by exactly its height. The height is read now, so if
        // the panel has not been laid out yet (height 0), nothing moves.
        animateTranslation(-mBinding.clRoot.height) {
            callback?.invoke()
            mKeyboardTab.onShowStateChanged(true)
        }
    }

    fun isKeyboardShown(): Boolean {
        return keyboardShown
    }

    fun removeAnimatedView(view: View) {
        animatedViews.remove(view)
    }

    /**
     * Selects a tab without moving the panel; pos must be a valid index into the tabs.
     */
    fun selectTabAt(pos: Int = 0) {
        currentTabView = mTabs[pos].getTabView()
        mKeyboardTab.onTabSelected(mTabs[pos].getTabView())
    }

    private fun animateTranslation(targetY: Int, onEnd: (() -> Unit)?) {
        // Listeners are removed before cancel, so a superseded move never runs its onEnd, and show
        // state is reported only for the latest move.
        animator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        // Starting from the current translation lets a reversed move continue from wherever the
        // last one stopped.
        val fromY = mBinding.clRoot.translationY.toInt()
        animator = ObjectAnimator.ofInt(fromY, targetY).apply {
            interpolator = TabInterpolator()
            duration = 300L
            // When already at the target, a zero duration still completes the animation and runs
            // onEnd.
            if (fromY == targetY) {
                duration = 0
            }
        }

        // Each RecyclerView's starting height is saved in its tag and used as the base for every
        // frame.
        for (view in animatedViews) {
            when (view) {
                is RecyclerView -> {
                    view.tag = view.height
                }
                else -> {

                }
            }
        }

        //合理调整recyclerView的高度
        animator?.apply {
            addUpdateListener {
                val y = animatedValue as Int
                val deltaY = targetY - fromY
                mBinding.clRoot.translationY = y.toFloat()
                for (view in animatedViews) {
                    when (view) {
                        is RecyclerView -> {
                            val layoutParams = view.layoutParams

                            val originHeight = view.tag as Int
                            // The height changes by the same distance as the panel. For a clRoot
                            // height of 600 shown from 0, a 1000 px list is 700 at fraction 0.5
                            // and 400 at the end.
                            val targetHeight: Int =
                                (originHeight + deltaY * it.animatedFraction).toInt()

                            layoutParams.height = targetHeight

                            // Keeps the last item in view while the list shrinks or grows; this
                            // requires an adapter to be set.
                            view.scrollToPosition(view.adapter!!.itemCount - 1)

                            view.layoutParams = layoutParams
                        }
                        else -> {
                            // Non-list views get the panel's absolute offset, which overwrites any
                            // translationY they had before.
                            view.translationY = y.toFloat()

                        }
                    }
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            start()
        }

    }

    fun closeKeyboard(forceClose: Boolean = false) {
        currentTabView?.let {
            mKeyboardTab.onTabUnselected(it)
        }
        currentTabView = null
        // forceClose runs the hide animation even when keyboardShown is already false.
        if (keyboardShown || forceClose) {
            hideKeyboard()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An interceptor that returns true makes this view decline the event without closing
        // anything.
        if (touchInterceptor?.invoke(event) == true) {
            return false
        }
        // Returning false for ACTION_DOWN stops the rest of the gesture from reaching this view,
        // so only a down that closes the panel is consumed.
        if (event.action == MotionEvent.ACTION_DOWN) {
            handledTouch = false
            if (keyboardShown && autoHandleTouch) {
                handledTouch = true
                closeKeyboard()
            }
        }

        super.onTouchEvent(event)

        return handledTouch
    }

    fun setCloseKeyboardListener(listener: () -> Unit) {
        closeListener = listener
    }

    /**
     * Sets the selection without an onTabSelected callback, then hides the panel.
     */
    fun setCurrentSelectTab(tabIndex: Int) {
        this.currentTabView = mTabs[tabIndex].getTabView()
        hideKeyboard()
    }

    fun initProvider(provider: BaseViewModelHolder) {
        provider.onContextReady(context)
    }
}

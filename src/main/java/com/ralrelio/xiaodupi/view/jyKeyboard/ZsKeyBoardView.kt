/*
 * Slides a bottom input panel (binding.clRoot) up and down by animating its translationY, while a
 * KeyboardTab supplies tab items and receives select, unselect and show-state callbacks.
 * setKeyboardTab must run first, since the tab fields are lateinit and throw until set. Tab
 * clicks, tab height changes, touches on this view and the public show and hide calls all end in
 * animateKeyboardTo. That method cancels any running slide and moves the panel from its current
 * offset to the target, keeping registered scrollable views in step each frame. currentTabView and
 * keyboardVisible together decide whether an event opens, switches or closes the panel.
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
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseViewModelHolder
import unnamed.ForbiddenFilter
import unnamed.KeyboardTab
import unnamed.KeyboardTabItem
import unnamed.DeviceUtils
import unnamed.ToastHelper
import unnamed.ViewZsKeyboardViewBinding

@SuppressLint("ClickableViewAccessibility")
class ZsKeyBoardView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attributes, defStyle) {

    private val binding: ViewZsKeyboardViewBinding = ViewZsKeyboardViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Views moved along with the panel; the linked set keeps insertion order and ignores repeated
     * additions.
     */
    private val scrollableViewSet: MutableSet<View> = LinkedHashSet<View>()
    private lateinit var tabs: List<KeyboardTabItem>
    private lateinit var keyboardTab: KeyboardTab
    /**
     * Set when a slide starts, not when it ends, so it holds the target state while an animation
     * runs.
     */
    private var keyboardVisible = false
    private var touchConsumer: Function1<MotionEvent, Boolean>? = null
    /**
     * Decided on ACTION_DOWN and returned for every later event of that gesture.
     */
    private var touchConsumed = false
    /**
     * The tab whose panel is open; null means none, which animateKeyboardBy reads as "close
     * fully".
     */
    private var currentTabView: View? = null
    var autoHandleTouch = true
    private var disableTip = ""
    private var animator: ValueAnimator? = null

    fun addScrollableViews(vararg views: View) {
        scrollableViewSet.addAll(views)
    }

    /**
     * Only ChatKeyboardTab and PhotoDetailOverseaKeyboardTab get height listeners; other tabs move
     * the panel only through clicks and the public show and hide calls.
     */
    fun setKeyboardTab(tab: KeyboardTab) {
        if (tab is ChatKeyboardTab) {
            // Scrolls each RecyclerView to its last item and reassigns its params to request a
            // layout; adapter!! throws if one has no adapter.
            tab.setOnLayoutHeightChange {
                for (view in scrollableViewSet) {
                    if (view is RecyclerView) {
                        val lp = view.layoutParams
                        view.adapter!!.apply {
                            view.scrollToPosition(itemCount - 1)
                        }
                        view.layoutParams = lp
                    }
                }
            }
            tab.setOnHeightChange {
                animateKeyboardBy(it)
            }
        } else if (tab is PhotoDetailOverseaKeyboardTab) {
            tab.setHeightChangeListener {
                animateKeyboardBy(it)
            }
        }
        this.keyboardTab = tab
        tabs = tab.getTabs()
        bindTabListeners()
    }

    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible = visible
    }

    fun refreshChatTab() {
        (keyboardTab as? ChatKeyboardTab)?.stopKeyboardListening()
    }

    /**
     * A positive height clears the open tab and lifts the panel by that amount, e.g. 600 gives
     * translationY -600. Zero or less drops it to 0 when no tab is open, or holds it at clRoot's
     * full height so the open tab stays visible.
     */
    private fun animateKeyboardBy(height: Int) {
        val targetHeight: Int
        val onEnd: () -> Unit
        if (height > 0) {
            currentTabView?.let { keyboardTab.onTabUnselected(it) }
            currentTabView = null
            setKeyboardVisible(true)
            targetHeight = -height
            onEnd = { keyboardTab.onShowStateChanged(true) }
        } else {
            if (currentTabView == null) {
                targetHeight = 0
                setKeyboardVisible(false)
                onEnd = { keyboardTab.onShowStateChanged(false) }
            } else {
                setKeyboardVisible(true)
                targetHeight = -binding.clRoot.height
                onEnd = { keyboardTab.onShowStateChanged(false) }
            }
        }
        animateKeyboardTo(targetHeight, onEnd)
    }

    /**
     * Each click first unselects the current tab. An enabled tab that was not open becomes
     * selected and slides the panel up only if it is hidden. Clicking the open tab again, or any
     * disabled tab, ends in hideKeyboard, though a disabled tab still becomes selected.
     */
    private fun bindTabListeners() {
        for (tabItem in tabs) {
            tabItem.setTabClickListener {
                if (checkChatEnabledOrTip()) {
                    return@setTabClickListener
                }
                val selected = currentTabView == tabItem.getTabView()
                currentTabView?.let { keyboardTab.onTabUnselected(it) }
                if (tabItem.isTabEnabled()) {
                    if (!selected) {
                        currentTabView = tabItem.getTabView()
                        keyboardTab.onTabSelected(currentTabView!!)
                        if (!keyboardVisible) {
                            showKeyboard { keyboardTab.onTabReselected(tabItem.getTabView()) }
                        }
                        (keyboardTab as? ChatKeyboardTab)?.hideKeyboard()
                        return@setTabClickListener
                    }
                    currentTabView = null
                } else {
                    if (!selected) {
                        currentTabView = tabItem.getTabView()
                        keyboardTab.onTabSelected(currentTabView!!)
                        (keyboardTab as? ChatKeyboardTab)?.hideKeyboard()
                    } else {
                        currentTabView = null
                    }
                }
                hideKeyboard()
            }
        }
    }

    fun attachProvider(provider: BaseViewModelHolder) {
        provider.onContextReady(context)
    }

    fun hideKeyboard(onEnd: (() -> Unit)? = null) {
        setKeyboardVisible(false)
        animateKeyboardTo(0) {
            onEnd?.invoke()
            keyboardTab.onShowStateChanged(false)
        }
    }

    fun showKeyboard(onEnd: (() -> Unit)? = null) {
        setKeyboardVisible(true)
        animateKeyboardTo(-binding.clRoot.height) {
            onEnd?.invoke()
            keyboardTab.onShowStateChanged(true)
        }
    }

    fun isKeyboardVisible(): Boolean {
        return keyboardVisible
    }

    /**
     * Returns true when tab use is blocked: if ForbiddenFilter forbids chat, or else if disableTip
     * is non-empty, which is then toasted.
     */
    fun checkChatEnabledOrTip(): Boolean {
        if (ForbiddenFilter.INSTANCE.forbidden("chat", true)) {
            return true
        }
        if (TextUtils.isEmpty(disableTip)) {
            return false
        }
        ToastHelper.show(disableTip)
        return true
    }

    fun isTouchInsideKeyboard(ev: MotionEvent): Boolean {
        return DeviceUtils.isPointInside(binding.clRoot, ev.rawX.toInt(), ev.rawY.toInt())
    }

    /**
     * Throws for an index outside tabs; slides the panel up whatever its current state.
     */
    fun selectTab(i: Int = 0) {
        currentTabView = tabs[i].getTabView()
        keyboardTab.onTabSelected(tabs[i].getTabView())
        showKeyboard(NoOpAction)
    }

    fun setTouchConsumer(consumer: Function1<MotionEvent, Boolean>) {
        touchConsumer = consumer
    }

    /**
     * Listeners are removed before cancel because cancelling an Android animator also fires
     * onAnimationEnd, which would run the stale onEnd. Starting from the current translationY lets
     * an interrupted slide resume where it stopped.
     */
    private fun animateKeyboardTo(target: Int, onEnd: (() -> Unit)?) {
        val layout = binding.clRoot
        animator?.removeAllListeners()
        animator?.cancel()
        val start = layout.translationY.toInt()
        animator = ObjectAnimator.ofInt(start, target).apply {
            interpolator = DecelerateInterpolator()
            duration = if (start == target) { 0 } else { 300 }
            for (view in scrollableViewSet) {
                if (view is RecyclerView) {
                    view.tag = view.height
                }
            }
            // Each frame lifts other views by the panel's offset: at ty -600, RelativeLayout or
            // ConstraintLayout children get bottomMargin 600, and views with other params are left
            // alone.
            addUpdateListener { animation ->
                val ty = (animation.animatedValue as Int).toFloat()
                binding.clRoot.translationY = ty
                for (view in scrollableViewSet) {
                    val lp: ViewGroup.LayoutParams
                    if (view is RecyclerView) {
                        lp = view.layoutParams
                        view.adapter!!.apply {
                            view.scrollToPosition(itemCount - 1)
                        }
                    } else {
                        // RelativeLayout params are never ConstraintLayout params, so these views
                        // are updated here and then skipped by the continue below.
                        if (view.layoutParams is RelativeLayout.LayoutParams) {
                            view.layoutParams = (view.layoutParams as RelativeLayout.LayoutParams).apply {
                                bottomMargin = -ty.toInt()
                            }
                        }
                        if (view.layoutParams !is ConstraintLayout.LayoutParams) {
                            continue
                        }
                        lp = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                            bottomMargin = -ty.toInt()
                        }
                    }
                    view.layoutParams = lp
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                // Runs the caller's onEnd; hideKeyboard and showKeyboard put their show-state
                // callback inside it.
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            start()
        }
    }

    /**
     * With no tab open, only the chat tab's own keyboard is hidden; otherwise the tab is
     * unselected and the panel slid down if marked visible.
     */
    fun dismissKeyboardOrTab() {
        if (currentTabView == null) {
            (keyboardTab as? ChatKeyboardTab)?.hideKeyboard()
        } else {
            currentTabView?.let { keyboardTab.onTabUnselected(it) }
            currentTabView = null
            if (keyboardVisible) {
                hideKeyboard()
            }
        }
    }

    /**
     * Disabled handling or a consumer claiming the event returns false without dismissing. An
     * ACTION_DOWN while visible consumes the gesture and dismisses; otherwise the whole gesture
     * passes through.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!autoHandleTouch) {
            return false
        }
        if (touchConsumer?.invoke(event) == true) {
            return false
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchConsumed = false
            if (keyboardVisible && autoHandleTouch) {
                touchConsumed = true
                dismissKeyboardOrTab()
            }
        }
        super.onTouchEvent(event)
        return touchConsumed
    }

    fun setDisableString(disableTip: String) {
        this.disableTip = disableTip
    }
}

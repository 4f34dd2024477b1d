/*
 * A ConstraintLayout that acts as a two-tab keyboard tab bar with a tip button and a Lottie view.
 * KeyboardTab callbacks drive it. Selecting a tab asks the provider for a page, then frames the
 * tab between the top and bottom shadow views. Closing the keyboard hides the top shadow and fades
 * the tabs out. One lazily built ValueAnimator is shared by every fade, and showing the tabs
 * cancels it and restores full alpha. The provider must be assigned before any tab is selected.
 */
package com.ralrelio.xiaodupi.view.jyKeyboard

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import unnamed.ClickInvoker
import unnamed.CommonKeyboardProvider
import unnamed.CommonTabBinding
import unnamed.KeyboardTab
import unnamed.KeyboardTabItem
import com.ralrelio.xiaodupi.R

class PhotoDetailKeyboardTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KeyboardTab {
    val binding: CommonTabBinding = CommonTabBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read only in onTabSelected; selecting a tab before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var provider: CommonKeyboardProvider

    private var clickTipListener: ((view: View) -> Unit)? = null

    init {
        binding.scaleButton.setGrayOnDisabled(false)
        binding.scaleButton.setOnClickListener(OnClickListener {
            // A true result from ClickInvoker.onClick consumes the click, so the tip listener is
            // skipped.
            if (ClickInvoker.onClick(it)) return@OnClickListener
            clickTipListener?.invoke(it)
        })

        // The float literal forces float division (about 0.045); the integer division 1 / 22 would
        // give 0.
        binding.lottieView.progress = 1 / 22f
    }

    private var keyboardOpenListener: ((open: Boolean) -> Unit)? = null
    private var fadeAnimator: ValueAnimator? = null
    /**
     * Builds new wrappers on each call, first tab then second; neither passes enabled, so both
     * default to enabled.
     */
    override fun getTabs(): MutableList<KeyboardTabItem> {
        return mutableListOf(
            TabItem(binding.firstTab),
            TabItem(binding.secondTab)
        )
    }

    fun setClickTipListener(listener: (view: View) -> Unit) {
        this.clickTipListener = listener
    }

    override fun onTabReselected(view: View) {
    }

    override fun onShowStateChanged(open: Boolean) {
        keyboardOpenListener?.invoke(open)

        // Only closing is handled here; on opening, the shadows stay as they are until a tab is
        // selected.
        if (!open) {
            binding.viewTop.visibility = View.INVISIBLE
            fadeTabs(false)
            // Re-anchors the bottom shadow's start to the parent, replacing the anchor to the
            // selected tab that showShadows sets.
            val params = binding.viewBottom.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToEnd = ConstraintLayout.LayoutParams.MATCH_PARENT
            binding.viewBottom.layoutParams = params
        }
    }

    override fun onTabUnselected(view: View) {
        view.isSelected = false

        when (view.id) {
            R.id.first_tab_view -> {

            }
            R.id.second_tab_view -> {

            }
        }
    }

    override fun onTabSelected(view: View) {
        view.isSelected = true


        // An id matching neither branch leaves the page unchanged, but the shadows are still moved
        // to that view.
        when (view.id) {
            R.id.first_tab_view -> {
                provider.showOptionalPage()
            }
            R.id.second_tab_view -> {
                provider.showEmotionTab()
            }
        }

        showShadows(view.id)
    }

    /**
     * The top shadow ends where the selected tab starts and the bottom shadow starts where it
     * ends, so only the selected tab sits between them.
     */
    private fun showShadows(selectTabId: Int) {
        binding.viewTop.visibility = View.VISIBLE
        binding.viewBottom.visibility = View.VISIBLE
        fadeTabs(true)

        var params = binding.viewTop.layoutParams as ConstraintLayout.LayoutParams
        params.endToStart = selectTabId
        binding.viewTop.layoutParams = params

        params = binding.viewBottom.layoutParams as ConstraintLayout.LayoutParams
        params.startToStart = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.startToEnd = selectTabId
        binding.viewBottom.layoutParams = params
    }

    class TabItem(val view: View, val enabled: Boolean = true) : KeyboardTabItem {
        override fun getTabView(): View {
            return view
        }

        override fun isTabEnabled(): Boolean {
            return enabled
        }

        override fun setTabClickListener(clickListener: (v: View) -> Unit) {
            view.setOnClickListener(TabItemClickListener(clickListener))
        }

        class TabItemClickListener(private val listener: (v: View) -> Unit) : OnClickListener {
            override fun onClick(view: View?) {
                if (ClickInvoker.onClick(view)) return
                // ClickInvoker gets the first chance to consume the click; the `!!` throws if the
                // view is null.
                listener.invoke(view!!)
            }

        }
    }

    fun setData(photoItem: PhotoItemX) {
        // A finished tip jumps the animation to its last frame and disables the button; nothing in
        // this class turns the button back on.
        if (photoItem.isFinishTip) {
            binding.lottieView.progress = 1f
            binding.scaleButton.isEnabled = false
        }

        // INVISIBLE keeps the space of both views in the layout, so the tabs do not shift for the
        // viewer's own photo.
        binding.scaleButton.visibility = if (photoItem.isMine) View.INVISIBLE else View.VISIBLE
        binding.lottieView.visibility = if (photoItem.isMine) View.INVISIBLE else View.VISIBLE

    }

    fun playTipAnimation() {
        binding.lottieView.playAnimation()
    }

    fun setKeyBoardOpenListener(keyBoardOpenListener: (open: Boolean) -> Unit) {
        this.keyboardOpenListener = keyBoardOpenListener
    }

    fun cancelFadeAnimation() {
        fadeAnimator?.cancel()
    }

    /**
     * Makes the tabs fully visible first, then clicks the second tab so the normal click path
     * selects it.
     */
    fun showTabs() {
        fadeTabs(true)
        binding.secondTab.performRootClick()
    }

    private fun fadeTabs(show: Boolean) {
        // The animator is built once, and its update listener drives both tabs' alpha from 1 to 0
        // over 300 ms; at fraction 1 both tabs become INVISIBLE.
        if (fadeAnimator == null) {
            fadeAnimator = ValueAnimator.ofFloat(1f, 0f)
            fadeAnimator?.duration = 300
            fadeAnimator?.interpolator = LinearInterpolator()
            fadeAnimator?.addUpdateListener {
                binding.firstTab.alpha = it.animatedValue as Float
                binding.secondTab.alpha = it.animatedValue as Float
                if (it.animatedFraction >= 1f) {
                    if (binding.firstTab.visibility == View.VISIBLE) {
                        binding.firstTab.visibility = View.INVISIBLE
                    }

                    if (binding.secondTab.visibility == View.VISIBLE) {
                        binding.secondTab.visibility = View.INVISIBLE
                    }
                }

            }
        }

        if (show) {
            // Cancelling before the tabs are shown stops a later update at fraction 1 from hiding
            // them again.
            if (fadeAnimator?.isRunning == true) {
                fadeAnimator?.cancel()
            }

            binding.firstTab.visibility = View.VISIBLE
            binding.secondTab.visibility = View.VISIBLE
            binding.firstTab.alpha = 1f
            binding.secondTab.alpha = 1f
        } else {
            // Each fade starts again at alpha 1, even if the tabs were already partly faded.
            fadeAnimator?.start()
        }
    }
}

/*
 * Builds a row of publish tabs for a keyboard panel from an inflated view binding and routes each
 * tab selection either to a CommonKeyboardProvider or to a callback set by the caller. At
 * construction it hides the voice tab in the cheese flavor, hides the vote tab when teenager mode
 * is also on, and hides the video tab unless a stored flag allows it. Selecting a tab first fires
 * the no-keyboard callback for every tab but text, then runs that tab's own action, then frames
 * the tab with two shadow views. The provider must be assigned before any provider-backed call,
 * and onShowStateChanged(false) reverses the shadow constraints that updateShadows sets.
 */
package com.ralrelio.xiaodupi.view.jyKeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrelio.xiaodupi.R
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.ClickInvoker
import unnamed.CommonKeyboardProvider
import unnamed.KeyboardTab
import unnamed.KeyboardTabItem
import unnamed.PreferenceUtils
import unnamed.UserInfoManager
import unnamed.ViewArticleKeyboardTabBinding

class ArticleKeyboardTab@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), KeyboardTab {
    private val binding = ViewArticleKeyboardTabBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the view id the shadows were last attached to; it is used as a constraint target id,
     * not as a pixel distance.
     */
    private var shadowOffset = 0

    private var clickVoteListener: ((view: View) -> Unit)? = null
    private var clickBoardListener: ((view: View) -> Unit)? = null
    private var clickRedPacketListener: ((view: View) -> Unit)? = null
    private var clickKeyboardListener: ((v: View) -> Unit)? = null
    private var clickNoKeyboardListener: ((v: View) -> Unit)? = null
    private var clickImageListener: ((v: View) -> Unit)? = null
    private var clickVoiceListener: ((v: View) -> Unit)? = null
    /**
     * Unlike the other callbacks, this one is public and assigned directly, because it has no
     * setter.
     */
    var clickVideoListener: ((v: View) -> Unit)? = null

    enum class TabType { EMOTION, PHOTO, VOTE, BOARD }
    /**
     * Being lateinit, it must be set before setTabState(EMOTION) or before the emotion tab, or the
     * image tab in the cheese flavor, is selected; otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var provider: CommonKeyboardProvider

    init {
        // Visibility is decided once, when the view is constructed, so changing the flavor, the
        // teen mode or the preference later has no effect on an existing tab row.
        if (ChannelUtil.isCheeseFlavor()) {
            binding.publishTabVoice.visibility = View.GONE

            if (UserInfoManager.isTeenagerMode()) {
                binding.publishTabVote.visibility = View.GONE
            }
        }

        // The default is false, so the video tab stays hidden unless the preference was stored as
        // true.
        if (!PreferenceUtils.getValue("supportPublishVideo",false)){
            binding.publishTabVideo.visibility = View.GONE
        }
    }

    fun setClickVoteListener(listener: (view: View) -> Unit) {
        clickVoteListener = listener
    }

    fun setClickRedPacketListener(listener: (view: View) -> Unit) {
        clickRedPacketListener = listener
    }

    fun setClickKeyboardListener(listener: (view: View) -> Unit) {
        clickKeyboardListener = listener
    }

    fun setClickNoKeyboardListener(listener: (view: View) -> Unit) {
        clickNoKeyboardListener = listener
    }

    fun setClickImageListener(listener: (view: View) -> Unit) {
        clickImageListener = listener
    }

    fun setClickVoiceListener(listener: (view: View) -> Unit) {
        clickVoiceListener = listener
    }

    /**
     * The argument is a view id: the left shadow's end is tied to that view's start and the right
     * shadow's start to its end, so the two shadows sit on either side of the tab. For example,
     * onTabSelected on the image tab passes R.id.publish_tab_image.
     */
    fun updateShadows(shadowOffset: Int) {
        this.shadowOffset = shadowOffset
        binding.viewShadowLeft.visibility = View.VISIBLE
        binding.viewShadowRight.visibility = View.VISIBLE
        binding.viewShadowLeft.layoutParams = (binding.viewShadowLeft.layoutParams as ConstraintLayout.LayoutParams)
            .apply { endToStart = shadowOffset }
        binding.viewShadowRight.layoutParams = (binding.viewShadowRight.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                startToEnd = shadowOffset
                // startToStart is cleared so only startToEnd positions the right shadow;
                // onShowStateChanged sets the reverse pair.
                startToStart = LayoutParams.UNSET
            }
    }

    /**
     * Only EMOTION and PHOTO have an effect; VOTE and BOARD fall into the empty else branch.
     * Disabling PHOTO sets the forbidden background and message, and enabling it restores the
     * normal background, while the forbidden action flag is set in both cases.
     */
    fun setTabState(tab: TabType, isEnable: Boolean) {
        when (tab) {
            TabType.EMOTION -> provider.setEmotionEnabled(isEnable)
            TabType.PHOTO -> {
                if (isEnable.not()) {
                    binding.publishTabImage.setBackgroundImage(R.drawable.publish_tab_image_forbidden_bg)
                    binding.publishTabImage.setForbiddenMessage(context.getString(R.string.emotion_photo_exclusion))
                } else {
                    binding.publishTabImage.setBackgroundImage(R.drawable.publish_tab_image_bg)
                }
                binding.publishTabImage.setForbiddenAction(isEnable.not())
            }
            else -> {

            }
        }
    }

    /**
     * Pairs a tab view with the enabled flag reported to the keyboard; enabled defaults to true.
     */
    class TabItem(
        val view: View,
        val enabled: Boolean = true
    ) : KeyboardTabItem {
        override fun getTabView(): View = view

        override fun isTabEnabled(): Boolean = enabled

        class TabClickListener(private val clickListener: (view: View) -> Unit): View.OnClickListener{
            override fun onClick(v: View?) {
                // When ClickInvoker.onClick returns true, the click is swallowed before it reaches
                // the wrapped listener. The v!! call assumes a non-null view.
                if (ClickInvoker.onClick(v)) return
                clickListener.invoke(v!!)
            }

        }
        override fun setTabClickListener(clickListener: (View) -> Unit) {
            val clickListener = TabClickListener(clickListener)
            view.setOnClickListener(clickListener)
        }
    }
    /**
     * Builds a new list on each call, including tabs that init hid. The image tab is enabled only
     * in the cheese flavor, and red packet, vote, voice and video are always reported as disabled.
     */
    override fun getTabs(): List<KeyboardTabItem> {
        return arrayListOf(
                TabItem(binding.publishTabText),
                TabItem(binding.publishTabEmotion),
                TabItem(binding.publishTabImage, ChannelUtil.isCheeseFlavor()),
                TabItem(binding.publishTabRedPacket, false),
                TabItem(binding.publishTabVote, false),
                TabItem(binding.publishTabVoice, false),
                TabItem(binding.publishTabVideo, false)
        )
    }

    /**
     * Reselecting a tab does nothing, and unselecting it only clears its selected state.
     */
    override fun onTabReselected(view: View) {
    }

    override fun onTabUnselected(view: View) {
        view.isSelected = false
    }

    override fun onShowStateChanged(visibility: Boolean) {
        // Only hiding is handled here: the left shadow is hidden and the right shadow is pinned to
        // the parent start. Both shadows become visible again at the next updateShadows call.
        if (!visibility) {
            binding.viewShadowLeft.visibility = View.INVISIBLE
            binding.viewShadowRight.layoutParams = (binding.viewShadowRight.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        // 0 attaches the start edge to the parent
                        startToStart = 0
                        startToEnd = LayoutParams.UNSET
                    }
        }
    }

    override fun onTabSelected(view: View) {
        view.isSelected = true
        // For any tab but text, the no-keyboard callback runs before the tab's own action; for
        // example, the emotion tab calls it and then provider.showEmotionTab().
        if (view.id != R.id.publish_tab_text) {
                clickNoKeyboardListener?.invoke(view)
        }

        if (view.id == R.id.publish_tab_text) {
            clickKeyboardListener?.invoke(view)
        } else if (view.id == R.id.publish_tab_emotion) {
            provider.showEmotionTab()

        } else if (view.id == R.id.publish_tab_image) {
            // In the cheese flavor the provider's photo picker opens; otherwise the choice is
            // passed to clickImageListener.
            if (ChannelUtil.isCheeseFlavor()) {
                provider.showPhotoSelect()
            } else {
                clickImageListener?.invoke(view)
            }
        } else if (view.id == R.id.publish_tab_vote) {
            clickVoteListener?.invoke(view)
        } else if (view.id == R.id.publish_tab_board) {
            clickBoardListener?.invoke(view)
        } else if (view.id == R.id.publish_tab_red_packet){
            clickRedPacketListener?.invoke(view)
        } else if (view.id == R.id.publish_tab_voice){
            clickVoiceListener?.invoke(view)
        } else if (view.id == R.id.publish_tab_video){
            clickVideoListener?.invoke(view)
        }
        // Runs for every selection, even for an id that matched no branch above.
        updateShadows(view.id)
    }

}

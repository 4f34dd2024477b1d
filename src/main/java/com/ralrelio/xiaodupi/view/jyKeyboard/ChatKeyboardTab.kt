/*
 * A chat input panel that inflates its tab views and an intelligent input view, passes that view's
 * completion, mention and layout-height events on to host listeners, and hands its tabs to the
 * keyboard framework through getTabs. Selecting a tab either calls the provider (text, emotion,
 * image) or calls the gift, recommend or red-packet listener. When attached to an Activity, it
 * measures the gap below itself after layout and then starts a KeyboardHelper. The helper's height
 * reports reach onHeightChange reduced by that gap. setChatKeyboardProvider must run before
 * refreshProvider or any provider-routed tab selection, since provider is lateinit.
 */
package com.ralrelio.xiaodupi.view.jyKeyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.chat.TextComponent
import com.ralrelio.xiaodupi.view.keyboard.ChsIntelligentInputView
import unnamed.ClickInvoker
import unnamed.CommonKeyboardProvider
import unnamed.DeviceUtils
import unnamed.ChannelUtil
import unnamed.KeyboardHelper
import unnamed.KeyboardListener
import unnamed.KeyboardTab
import unnamed.KeyboardTabItem
import unnamed.KeyboardUtils
import unnamed.Logger
import unnamed.ViewChatKeyboardTabBinding

/**
 * 聊天输入键盘
 */
class ChatKeyboardTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), KeyboardTab, KeyboardListener {

    /**
     * Reading this before setChatKeyboardProvider throws UninitializedPropertyAccessException,
     * which affects onTabSelected for text, emotion and image, and refreshProvider.
     */
    lateinit var provider: CommonKeyboardProvider

    private var clickGiftListener: ((View) -> Unit)? = null
    private var clickRecommendListener: ((View) -> Unit)? = null
    private var clickRedPacketListener: ((View) -> Unit)? = null

    /**
     * Pixels between the screen bottom and this view's visible bottom; stays 0 until the block
     * posted in onAttachedToWindow runs.
     */
    var bottomSpace = 0
    var keyboardHeightProvider: KeyboardHelper? = null

    /**
     * A single slot: each setOnInputComplete replaces the previous callback rather than adding
     * one.
     */
    private var onInputComplete: ((content: String, components: List<TextComponent>, mentionUids: List<Long>) -> Unit)? = null

    fun insertMention(id: Int, userName: String, uid: String, seat: Boolean) {
        binding.chsInput.insertMention(id, userName, uid, seat)
    }

    private var onMentionInput: (() -> Unit)? = null

    /**
     * 输入面板高度变化时的回调
     */
    private var onLayoutHeightChange: (() -> Unit)? = null

    /**
     * Declared before init, which depends on it, because property initializers and init blocks run
     * in textual order; attachToParent true makes the inflated views children of this layout.
     */
    private val binding: ViewChatKeyboardTabBinding = ViewChatKeyboardTabBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (!ChannelUtil.isCheeseFlavor()) {
            binding.publishTabText.visibility = View.GONE
        }
        binding.chsInput.init()
        // These lambdas read the nullable fields when the event fires, so listeners set after
        // construction still receive events.
        binding.chsInput.setOnInputComplete { content, components, mentionUids ->
            onInputComplete?.invoke(content, components, mentionUids)
        }
        binding.chsInput.setOnMentionInputListener {
            onMentionInput?.invoke()
        }
        binding.chsInput.setOnLayoutHeightChange {
            onLayoutHeightChange?.invoke()
        }
        // The input view's visibility is the opposite of the text tab's: non-cheese builds show
        // the input view and hide the text tab.
        binding.chsInput.visibility = if(!ChannelUtil.isCheeseFlavor()) View.VISIBLE else View.GONE
        Logger.d("test_input", "keyboard")
    }

    fun setClickGiftListener(listener: (View) -> Unit) {
        clickGiftListener = listener
    }

    fun setClickRecommendListener(listener: (View) -> Unit) {
        clickRecommendListener = listener
    }

    fun setClickRedPacketListener(listener: (View) -> Unit) {
        clickRedPacketListener = listener
    }

    fun setOnInputComplete(onComplete: (content: String, components: List<TextComponent>, mentionUids: List<Long>) -> Unit) {
        onInputComplete = onComplete
    }

    fun setOnMentionInput(mentionInput: () -> Unit) {
        onMentionInput = mentionInput
    }

    fun setOnLayoutHeightChange(listener: () -> Unit) {
        onLayoutHeightChange = listener
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(context)
    }

    fun stopKeyboardListening() {
        // After release, height reports stop until a new attach creates and initializes another
        // helper.
        keyboardHeightProvider?.release()
    }

    fun requestInputFocus() {
        binding.chsInput.mBinding.etInput.requestFocus()
    }

    fun resetInput() {
        binding.chsInput.resetVoiceMode()
    }

    fun refreshPanel() {
        binding.chsInput.refreshPanel()
    }

    fun refreshProvider() {
        provider.enableChat()
    }

    fun setDraft(draft: String) {
        binding.chsInput.setDraft(draft)
    }

    fun setEditText(text: String) {
        binding.chsInput.setEditText(text)
    }

    fun setonChsInputViewListener(onChsInputViewListener: ChsIntelligentInputView.VoiceInputListener){
        binding.chsInput.setOnChsInputViewListener(onChsInputViewListener)
    }

    fun getCurrentEditText(): String{
        return binding.chsInput.getCurrentEditText()
    }

    fun getInputView(): EditText {
        return binding.chsInput.mBinding.etInput
    }

    /**
     * This is the only place provider is assigned; it also routes emoji picked in the provider
     * into the input view.
     */
    fun setChatKeyboardProvider(provider: CommonKeyboardProvider) {
        this.provider = provider

        provider.setTextEmojiListener{
            binding.chsInput.insertEmoji(it)
        }
    }

    /**
     * Gift, recommend and red packet are passed as disabled. For non-cheese builds removeAt(0)
     * drops the text tab, leaving five items; the result is a read-only copy.
     */
    override fun getTabs(): List<KeyboardTabItem> {
        val tabs = mutableListOf(
            TabItem(binding.publishTabText),
            TabItem(binding.publishTabEmotion),
            TabItem(binding.publishTabImage),
            TabItem(binding.publishTabGift, false),
            TabItem(binding.publishTabRecommend, false),
            TabItem(binding.publishTabRedPacket, false)
        )
        // the text tab is only offered when the text tab keyboard is enabled
        if (!ChannelUtil.isCheeseFlavor()) {
            tabs.removeAt(0)
        }
        return tabs.toList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context is Activity) {
            Logger.log("ChatKeyboardTab", "初始化键盘监听")
            keyboardHeightProvider = KeyboardHelper(context as Activity)
            keyboardHeightProvider?.setListener(this)

            // Posting defers the measurement until after layout so getGlobalVisibleRect has real
            // bounds. For example, a screen height of 2400 with rect.bottom 2300 gives bottomSpace
            // 100. init runs only after that, so height reports never use the stale 0.
            post {
                val displayHeight = DeviceUtils.getScreenHeight(context)
                val rect = Rect()
                getGlobalVisibleRect(rect)
                bottomSpace = displayHeight - rect.bottom
                keyboardHeightProvider?.init()
            }
        }
    }

    /**
     * Wraps a tab view as a KeyboardTabItem; enabled defaults to true.
     */
    class TabItem(private val view: View, private val enabled: Boolean = true) : KeyboardTabItem {
        override fun getTabView(): View {
            return view
        }

        override fun isTabEnabled(): Boolean {
            return enabled
        }

        override fun setTabClickListener(clickListener: ((View) -> Unit)) {
            view.setOnClickListener(TabClickListener(clickListener))
        }

        class TabClickListener(private val clickListener: (View) -> Unit) : View.OnClickListener {
            override fun onClick(v: View) {
                // When ClickInvoker.onClick returns true, the tab callback is skipped for this
                // click.
                if (ClickInvoker.onClick(v)) {
                    return
                }
                clickListener.invoke(v)
            }
        }

    }

    override fun onTabReselected(view: View) {
    }

    /**
     * Clears the highlight set in onTabSelected; reselecting a tab changes nothing.
     */
    override fun onTabUnselected(view: View) {
        view.isSelected = false
    }


    override fun onShowStateChanged(isSticker: Boolean) {
    }

    override fun onKeyboardChanged(height: Int, keyboardRotation: Int) {
        // Example: a reported height of 900 with bottomSpace 100 sends 800. A height of zero or
        // less is passed through unchanged.
        if (height > 0) {
            // keyboard probably just became visible
            onHeightChange?.invoke(height - bottomSpace)
        } else {
            // keyboard probably just became hidden
            onHeightChange?.invoke(height)
        }
    }

    private var onHeightChange: ((height: Int) -> Unit)? = null

    fun setOnHeightChange(onHeightChange: (height: Int) -> Unit) {
        this.onHeightChange = onHeightChange
    }

    override fun onTabSelected(view: View) {
        // The recommend tab is never left selected; every other tab is marked selected.
        view.isSelected = view.id != R.id.publishTabRecommend
        when (view.id) {
            R.id.publishTabText -> {
                provider.showOptionalPage()
            }
            R.id.publishTabEmotion -> {
                provider.showEmotionTab()
            }
            R.id.publishTabImage -> {
                provider.showPhotoSelect()
            }
            R.id.publishTabGift -> {
                clickGiftListener?.invoke(view)
            }
            R.id.publishTabRecommend -> {
                clickRecommendListener?.invoke(view)
            }
            R.id.publishTabRedPacket -> {
                clickRedPacketListener?.invoke(view)
            }
        }
        // Runs after every selection, including ids that match no branch, so the input leaves
        // voice mode whenever a tab is picked.
        binding.chsInput.resetVoiceMode()
    }

    companion object
}

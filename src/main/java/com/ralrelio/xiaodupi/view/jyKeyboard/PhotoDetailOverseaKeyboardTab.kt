/*
 * A comment input bar with a send button, inline emoji images and keyboard-height reporting. The
 * send button is enabled only while the field has text. Bracketed emoji names in the text are
 * drawn as image spans sized to the font's line height. Submitting, by the button or the IME send
 * action, passes the text to the send listener, clears the field and hides the keyboard. Once
 * attached to an Activity, it measures its gap above the screen bottom after layout and reports
 * keyboard heights, reduced by that gap, to the height listener; bindProvider must be called
 * before the R.id.jA tab is selected.
 */
package com.ralrelio.xiaodupi.view.jyKeyboard

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.utils.emoji.TextEmojiUtils
import unnamed.ClickInvoker
import unnamed.CommonKeyboardProvider
import unnamed.DeviceUtils
import unnamed.EmojiTextWatcher
import unnamed.EmojiSpan
import unnamed.DrawableLoader
import unnamed.KeyboardHelper
import unnamed.KeyboardTab
import unnamed.KeyboardTabItem
import unnamed.KeyboardListener
import unnamed.KeyboardUtils
import unnamed.Logger
import unnamed.ViewOverseaPhotoDetailKeyboardBinding
import java.util.regex.Matcher
import kotlin.math.ceil

class PhotoDetailOverseaKeyboardTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KeyboardTab, KeyboardListener {

    /**
     * Inflated with attachToParent true, so the binding's views become children of this
     * ConstraintLayout.
     */
    private val binding: ViewOverseaPhotoDetailKeyboardBinding =
        ViewOverseaPhotoDetailKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * lateinit, so selecting the R.id.jA tab throws if bindProvider has not been called yet.
     */
    private lateinit var provider: CommonKeyboardProvider

    /**
     * Gap between this view's bottom and the screen bottom, set after layout in onAttachedToWindow
     * and subtracted from positive keyboard heights.
     */
    var bottomSpace: Int = 0

    /**
     * Spans applied by the emoji watcher, kept so each text change can remove them before
     * rescanning.
     */
    private var emojiSpans = mutableListOf<EmojiSpan>()

    var keyboardHeightProvider: KeyboardHelper? = null

    /**
     * Pixel size used for both width and height of every emoji drawable.
     */
    private var fontHeight = 0

    init {
        // Stays disabled until the first text watcher sees non-empty text.
        binding.sbSend.isEnabled = false
        binding.sbSend.setOnClickListener {
            // When ClickInvoker.onClick returns true, the click is dropped and nothing is sent.
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            submitInput()
        }
        // Always returns true, so every editor action is consumed, but text is sent only for
        // IME_ACTION_SEND with non-empty text.
        binding.etInput.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND && !binding.etInput.text.isNullOrEmpty()) {
                submitInput()
            }
            return@OnEditorActionListener true
        })

        // Measured once from the field's text size at init, so later text size changes do not
        // resize emoji.
        fontHeight = getFontHeight()

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty Editable disables the button.
                if (s?.isEmpty() == false) {
                    binding.sbSend.isEnabled = true
                } else {
                    binding.sbSend.isEnabled = false
                }
            }
        })
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // All old spans are removed and the whole text rescanned on every change, so span
                // ranges always match the current positions.
                emojiSpans.forEach {
                    binding.etInput.text?.removeSpan(it)
                }
                emojiSpans.clear()

                val m: Matcher = EmojiTextWatcher.emojiPattern.matcher(s ?: "")
                while (m.find()) {
                    val match = m.group()
                    val startIndex = m.start()
                    // Only matches that start with '[' and end with ']' are used; for example,
                    // "[smile]" at index 4 gives the name "smile" and a span from 4 to 11.
                    if (match.indexOf("[") != 0 || match.indexOf("]") != match.length - 1) {
                        continue
                    }
                    val textEmojiName = match.subSequence(1, match.length - 1).toString()
                    // Names with no registered emoji stay plain text.
                    val textEmoji = TextEmojiUtils.getTextEmojiByName(textEmojiName) ?: continue
                    // If the drawable cannot be loaded, the token stays plain text and no span is
                    // recorded.
                    val imageDrawable = DrawableLoader(context).loadDrawable(textEmoji.path)
                    if (imageDrawable != null) {
                        imageDrawable.setBounds(0, 0, fontHeight, fontHeight)
                        val emojiSpan = EmojiSpan(imageDrawable, false)
                        emojiSpans += emojiSpan
                        // The span covers the whole bracketed token, from its start index to start
                        // plus match length.
                        binding.etInput.text?.setSpan(
                            emojiSpan,
                            startIndex,
                            match.length + startIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The delete key is routed to TextEmojiUtils.handleEmojiDelete with the field itself.
        binding.etInput.setOnDelListener {
            Logger.d("test_delete", "delete text")
            TextEmojiUtils.handleEmojiDelete(binding.etInput)
        }
    }

    private fun getFontHeight(): Int {
        val paint = Paint()
        paint.textSize = binding.etInput.textSize
        val fm: Paint.FontMetrics = paint.getFontMetrics()
        // Full line height from top to bottom, rounded up; for example, top -30.5 and bottom 8.2
        // give 38.7, which becomes 39.
        return ceil(fm.bottom - fm.top).toInt()
    }

    fun bindProvider(provider: CommonKeyboardProvider) {
        this.provider = provider
        // 绑定表情点击事件
        provider.setTextEmojiListener { emoji ->
            TextEmojiUtils.addOrDeleteEmoji(binding.etInput, emoji)
        }
    }

    private var heightChangeListener: ((height: Int) -> Unit)? = null
    fun setHeightChangeListener(onHeightChange: ((height: Int) -> Unit)) {
        heightChangeListener = onHeightChange
    }

    private var sendListener: ((content: String) -> Unit)? = null
    fun setSendListener(listener: (content: String) -> Unit) {
        sendListener = listener
    }

    /**
     * 释放KeyboardHelper
     */
    fun releaseHeightProvider() {
        keyboardHeightProvider?.release()
    }

    /**
     * The text is read before clearing, so the listener gets the content; with no listener, the
     * field is still cleared and the keyboard hidden.
     */
    fun submitInput() {
        sendListener?.invoke(binding.etInput.text.toString())
        binding.etInput.text?.clear()
        KeyboardUtils.hideKeyboard(context)
    }

    fun showInputKeyboard() {
        KeyboardUtils.showKeyboard(binding.etInput)
    }

    /**
     * Exposes only the emotion view as a tab.
     */
    override fun getTabs(): List<KeyboardTabItem> = listOf(TabItem(binding.viewEmotion))

    override fun onTabSelected(view: View) {
        view.isSelected = true
        // Only this id acts: the soft keyboard is hidden first, then the provider shows the
        // emotion panel.
        if (view.id == R.id.jA) {
            // 收起输入法，展示表情Tab
            KeyboardUtils.hideKeyboard(context)
            provider.showEmotionTab()
        }
    }

    override fun onTabUnselected(view: View) {
        view.isSelected = false
        when (view.id) {
            R.id.jA -> {}
        }
    }

    override fun onShowStateChanged(show: Boolean) {}

    override fun onTabReselected(view: View) {}

    override fun onKeyboardChanged(keyboardHeight: Int, navigationBarHeight: Int) {
        var height = keyboardHeight
        // Zero or negative heights pass unchanged; for example, a keyboard of 900 with bottomSpace
        // 120 reports 780.
        if (height > 0) {
            height -= bottomSpace
        }
        heightChangeListener?.invoke(height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keyboard tracking is set up only when the context is an Activity.
        if (context is Activity) {
            Logger.i("ChatKeyboardTab", "初始化键盘监听")
            keyboardHeightProvider = KeyboardHelper(context as Activity)
            keyboardHeightProvider?.setListener(this)
            // Posted so the view is laid out before its visible rect is read; init runs after
            // bottomSpace is set, so the first report already uses the gap.
            post {
                val screenHeight: Int = DeviceUtils.getScreenHeight(context)
                val rect = Rect()
                getGlobalVisibleRect(rect)
                bottomSpace = (screenHeight - rect.bottom)
                keyboardHeightProvider?.init()
            }
        }
    }


    /**
     * Tab按钮Item，用来设置点击事件监听
     */
    class TabItem(private val view: View, private val clickable: Boolean = true) : KeyboardTabItem {
        override fun getTabView(): View = view

        /**
         * The clickable flag is reported as the tab's enabled state and defaults to true.
         */
        override fun isTabEnabled(): Boolean = clickable

        /**
         * Each click passes through the ClickInvoker.onClick gate before the given listener runs.
         */
        override fun setTabClickListener(clickListener: (View) -> Unit) {
            view.setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                clickListener(it)
            }
        }
    }
}

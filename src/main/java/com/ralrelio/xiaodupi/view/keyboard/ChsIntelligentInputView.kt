/*
 * Provides a chat input bar that switches between typed text and hold-to-talk voice recording. In
 * text mode, two text watchers react to each edit: they keep the send button enabled only while
 * text exists, open mention picking when "@" is typed, delete a whole mention at once, and redraw
 * bracketed emoji names as image spans. Mentions are stored as "@name" followed by U+2005, and
 * getMentionList turns them back into ids when the message is sent. In voice mode, onTouch drives
 * VoiceConfig recording, the record dialog and the voice callbacks. Callers must run init() once
 * after construction so that the listeners and the toast thread exist.
 */
package com.ralrelio.xiaodupi.view.keyboard

import com.ralrelio.xiaodupi.R

import android.Manifest
import android.content.Context
import android.graphics.Paint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Vibrator
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.fragment.app.FragmentActivity
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.VoiceRecordBallDialog
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatVoiceBaseView
import com.ralrelio.xiaodupi.model.chat.ChsIntelligentInputAssociateModel
import com.ralrelio.xiaodupi.model.chat.TextComponent
import com.ralrelio.xiaodupi.model.emoji.TextEmoji
import com.ralrelio.xiaodupi.utils.emoji.TextEmojiUtils
import com.ralrelio.xiaodupi.view.editText.DelEditText

import java.util.Date

import unnamed.AudioPlayer
import unnamed.ChannelUtil
import unnamed.ClickInvoker
import unnamed.DrawableLoader
import unnamed.EmojiTextWatcher
import unnamed.EmojiSpan
import unnamed.KeyboardUtils
import unnamed.ListHolder
import unnamed.Logger
import unnamed.PermissionRequest
import unnamed.PermissionRequestHandler
import unnamed.SearchBinding
import unnamed.ToastHelper
import unnamed.VoiceConfig

class ChsIntelligentInputView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Lazy with no locking, so it must only be touched on the UI thread. The first access inflates
     * the layout and attaches it to this view. That first access happens in the init block through
     * getFontHeight.
     */
    val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        SearchBinding.inflate((getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), this, true)
    }

    private val mentionHolder = ListHolder(arrayListOf<MentionModel>())

    /**
     * 获取当前字体的高度
     */
    private var fontHeight = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChsIntelligentInputView)
        a.getBoolean(R.styleable.ChsIntelligentInputView_enabled, true)
        a.recycle()
        fontHeight = getFontHeight()
    }


    private var layoutHeightListener: (() -> Unit)? = null
    private var inputCompleteListener: ((text: String, exampleIds: List<TextComponent>, mentionList: List<Long>) -> Unit)? = null
    private var mentionInputListener: (() -> Unit)? = null


    private var draftText = ""

    private var voiceInputListener: VoiceInputListener? = null //增加一个监听语音输入的接口

    private val associateCache: MutableMap<String, List<ChsIntelligentInputAssociateModel>> = LinkedHashMap()

    private var isVoiceMode = false
    private var recordBallDialog: VoiceRecordBallDialog? = null
    private var vibrator: Vibrator? = null
    private var toastHandler: Handler? = null

    /**
     * Mentions inserted through insertMention. getMentionList matches them by name when sending,
     * and they are cleared when the text is emptied or sent.
     */
    private var mentions = arrayListOf<MentionModel>()
    var needCheck = true
    /**
     * Emoji spans currently attached to the input. They are tracked so that each text change, and
     * each send, can remove them before new ones are set.
     */
    private var emojiSpans = mutableListOf<EmojiSpan>()
    /**
     * True in normal use. setDraft sets it to false so that loading a draft containing "@" does
     * not fire the mention listener.
     */
    private var ignoreTextChange = true

    data class MentionModel(var uid: String, var name: String, var type: Int)

    /**
     * Each call adds another pair of text watchers and replaces the click handlers, so it is
     * reached only through init().
     */
    private fun setupListeners() {
        //清空提示文字
       mBinding.etInput.hint=""
        //实时监听说输入有无文本
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Send is enabled only for non-empty text. requestVoiceToggle applies the same
                // rule when returning to text mode.
                mBinding.btnSend.isEnabled = !(editable == null || editable.isEmpty())
            }
        })
        mBinding.etInput.setOnDelListener {
            Logger.d("test_delete","delete text")
            TextEmojiUtils.handleEmojiDelete(mBinding.etInput)
        }
        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Runs only for deletions, where the replacement is shorter than the removed text.
                // end is the end of the removed range.
                if (after < count) {
                    val end = start + count - after
                    if (s.toString().subSequence(start, end) == "\u2005") {
                        // 删除提及分隔符时，连同前面的 @名字 一起删除
                        for (i in start - 1 downTo 0) {
                            val code = s.toString()[i].toString()
                            if (code == "@") {
                                val prefix = s.toString().subSequence(0, i)
                                val suffix = s.toString().subSequence(end, s.toString().length).toString()
                                mBinding.etInput.setText(prefix.toString() + suffix)
                                return
                            }
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires only when the inserted text is exactly one "@" character, so pasting "@x"
                // or replacing a selection with more text does not open the mention picker.
                if (before < count && s.toString().subSequence(start, start + count - before) == "@" && ignoreTextChange) {
                    mentionInputListener?.invoke()
                }

                // Every change rebuilds all emoji spans from scratch over the whole text instead
                // of adjusting existing ones.
                emojiSpans.forEach {
                    mBinding.etInput.text.removeSpan(it)
                }
                emojiSpans.clear()
                EmojiTextWatcher.emojiPattern.matcher(s)?.apply {
                    while (find()) {
                        val groupName = group()
                        val spanStart = this.start()
                        // Only matches that start with "[" and end with "]" become spans, and the
                        // name between the brackets is looked up.
                        if (groupName.indexOf("[") != 0 || groupName.indexOf("]") != (groupName.length - 1)) {
                            continue
                        }
                        val emojiName = groupName.subSequence(1, groupName.length - 1).toString()
                        val textEmoji = TextEmojiUtils.getTextEmojiByName(emojiName)
                        // An unknown name skips only this match. Later matches still get spans.
                        textEmoji ?: continue
                        val drawable = DrawableLoader(context)
                            .loadDrawable(textEmoji.path) ?: continue
                        drawable.setBounds(0, 0, fontHeight, fontHeight)
                        val span = EmojiSpan(drawable, false)
                        emojiSpans.add(span)
                        mBinding.etInput.text.setSpan(
                            span,
                            spanStart,
                            spanStart + groupName.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // Emptying the field clears the stored mentions, so mentions from earlier text
                // cannot be reported later.
                if (s.toString() == "") {
                    mentions.clear()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.btnSend.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // When ClickInvoker.onClick returns true the click is dropped and nothing is sent
                // or cleared.
                if (ClickInvoker.onClick(v)) {
                    return
                }
                //回调
                if (inputCompleteListener != null) {
                    // The mention ids are computed here from the current text, before the text and
                    // the mentions list are cleared below. Reversing the order would always send
                    // an empty list.
                    inputCompleteListener?.invoke(
                        mBinding.etInput.text.toString(),
                        arrayListOf(),
                        getMentionList()
                    )
                }
                emojiSpans.forEach {
                    mBinding.etInput.text.removeSpan(it)
                }
                mBinding.etInput.setText("")
                mentions.clear()
            }
        })
        //隐藏语音按钮，否则显示语音切换按钮
        if (ChannelUtil.isCheeseFlavor()) {
            mBinding.btnVoice.visibility = View.GONE
        } else {
            mBinding.btnVoiceSwitch.visibility = View.VISIBLE
            mBinding.btnVoiceSwitch.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (ClickInvoker.onClick(v)) {
                        return
                    }
                    requestVoiceToggle()
                }
            })
            mBinding.btnVoice.setOnTouchListener(this@ChsIntelligentInputView)
        }
    }


    /**
     * Public entry point that must be called once before use. The toast handler is guarded against
     * a second call, setupListeners is not.
     */
    fun init() {
        initToastHandler()
        setupListeners()
    }

    /**
     * 初始化toast线程用的handler
     */
    private fun initToastHandler() {
        // The guard stops toastThread.start() from running twice, which would throw because a Java
        // thread can only be started once.
        if (toastHandler != null) {
            return
        }
        toastThread.start()
        toastHandler = object : Handler(toastThread.looper) {
            // Every message shows the too-short toast, whatever its what value.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Toast.makeText(context, context.getString(R.string.voice_record_too_short), Toast.LENGTH_SHORT).show()
            }
        }

    }

    interface VoiceInputListener {
        fun onRecordingStateChanged(started: Boolean)

        //语音录制完成之后，回调文件路径
        fun onVoiceRecorded(recordPath: String, recordSeconds: Int)

    }

    private val toastThread = HandlerThread("ToastThread")

    /**
     * 结束语音输入
     */
    fun endVoiceInput() {
        val voiceRecordUtils = VoiceConfig.getInstance(context)
        // Stops and sends only while recording and while VoiceConfig.recordTime equals 60000.
        // The label is reset in every case.
        if (voiceRecordUtils.isRecording() && VoiceConfig.recordTime == 60000) {
            // The recording is stopped and the dialog dismissed before sendVoiceRecord reads the
            // recorded file.
            VoiceConfig.getInstance(context).stopRecording()//停止录音
            recordBallDialog?.dismiss()
            sendVoiceRecord()
        }
        setVoiceInputStatus(0)

    }

    /**
     * 判断有无权限
     */
    private fun checkRecordPermission(onGranted: () -> Unit) {
        // onGranted runs from the handler's onRationaleRequired callback, so the voice toggle only
        // happens when PermissionRequestHandler invokes that method.
        PermissionRequest.with(context).addPermissions(Manifest.permission.RECORD_AUDIO)
            .request(object : PermissionRequestHandler(context, context.getString(R.string.permission_record_audio)) {
                override fun onRationaleRequired(permissions: List<String>, isBackPermission: Boolean) {
                    onGranted.invoke()
                }

            })
    }

    /**
     * 停止子线程
     */
    fun stopToastThread() {
        try {
            // After quit, the looper stops, so later showToastMessage calls no longer produce
            // toasts.
            toastThread.quit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送语音留言
     */
    private fun sendVoiceRecord() {
        val voiceRecordUtils = VoiceConfig.getInstance(context)
        // Returns silently when no file was recorded or the file is missing, so no callback fires.
        if (voiceRecordUtils.recordFile == null || !voiceRecordUtils.recordFile.exists()) {
            return
        }
        val path = voiceRecordUtils.recordFile.absolutePath
        try {
            // MediaPlayer.create returns null when the file cannot be opened. The resulting
            // exception and any other failure end in the catch block, which shows the send-failed
            // toast instead of calling the listener.
            val mediaPlayerTmp = MediaPlayer.create(context, Uri.parse(path))
            val recordSeconds = ChatVoiceBaseView.toDisplaySeconds(mediaPlayerTmp.duration)
            mediaPlayerTmp.release()
            voiceInputListener?.onVoiceRecorded(path, recordSeconds)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.show(context, context.getString(R.string.voice_send_failed))
        }
    }


    fun showToastMessage() {
        toastHandler?.sendEmptyMessage(1)
    }

    private fun startVoiceRecording() {
        VoiceConfig.getInstance(context).startRecording(
            context,
            Date().time.toString() + ".amr"
        )
        // The vibrator service is looked up once and cached. Each recording start gives a 200 ms
        // vibration.
        if (vibrator == null) {
            vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
        vibrator?.vibrate(200)
        recordBallDialog = VoiceRecordBallDialog()
        recordBallDialog?.apply { setMode(1) }
        // The context must be an activity with fragments (IMChatActivity), otherwise this cast throws.
        recordBallDialog?.show(
            (context as FragmentActivity).supportFragmentManager,
            "voiceRecordBallDialog"
        )
    }

    /**
     * 重置状态----语音状态判断
     */
    fun resetVoiceMode() {
        // Returns to text mode only when voice mode is active. This goes through the same
        // permission path as the switch button.
        if (isVoiceMode) {
            requestVoiceToggle()
        }
    }

    /**
     * 设置语音的发送状态
     */
    private fun setVoiceInputStatus(msgType: Int) {
        // Types 0 and 2 both show the idle label and type 1 shows the recording label. Any other
        // value leaves the label unchanged.
        when (msgType) {
            0, 2 -> mBinding.btnVoice.text = context.getString(R.string.voice_input_idle)
            1 -> mBinding.btnVoice.text = context.getString(R.string.voice_input_recording)
        }

    }

    private var lastVoiceStatus = -1

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Logger.d("test_record", "1111onTouch:$event")
        v ?: return true
        event ?: return true
        // x and y are relative to the view, so its top edge is y 0. With height 50, a touch at y 20
        // counts as inside and y -10 as outside.
        val x = event.x
        val y = event.y
        val viewHeight = v.height
        val viewWidth = v.width
        val action: Int = event.action
        Logger.d("test_record", "onTouch:$event")
        // Shared by ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE. The label is always reset, but
        // stopping, sending and dismissing happen only while a recording is running.
        fun showToast() {
            setVoiceInputStatus(0)
            val voiceRecordUtils = VoiceConfig.getInstance(context)
            if (voiceRecordUtils.isRecording()) {
                VoiceConfig.getInstance(context).stopRecording()//停止录音
                // y has no upper bound here, so a release below the button still counts as inside.
                // A release outside x from 0 to the width, or above the top edge, stops the
                // recording without sending it.
                if (x >= 0 && x <= viewWidth && y > -viewHeight * 3 && y >= 0) {
                    Logger.d("test_record", "onTouch======>cancel")
                    val recordTime = VoiceConfig.getInstance(context).getRecordDuration()
                    // Recordings whose getRecordDuration is below 500 are discarded with the
                    // too-short toast, which is posted to the toast thread. Otherwise the file is
                    // sent.
                    if (recordTime < 500) {
                        showToastMessage()
                    } else {
                        Logger.d("test_record", "onTouch======>sendMessage")
                        sendVoiceRecord()
                    }
                }
                // Dismisses only while the dialog is still attached to a fragment manager.
                if (recordBallDialog?.fragmentManager != null) {
                    recordBallDialog?.dismiss()
                }
            }
        }
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.d("test_record", "onTouch======>1111")
                Logger.d("test_record", "onTouch======>recording")
                // Any audio that is playing is stopped before recording begins, so it is not
                // captured in the new recording.
                AudioPlayer.getInstance().stopPlayback()
                setVoiceInputStatus(1)
                startVoiceRecording()
            }

            MotionEvent.ACTION_MOVE -> {
                val voiceRecordUtils = VoiceConfig.getInstance(context)
                if (voiceRecordUtils.isRecording()) {
                    Logger.d("test_record", "onTouch======>3333")
                    // Uses the same bounds as the release check. Inside, the wave and mode 1 are
                    // shown. Outside, the label and dialog switch to the cancel state (type 2,
                    // mode 2), and releasing there drops the recording.
                    if (x >= 0 && x <= viewWidth && y > -viewHeight * 3 && y >= 0) {
                        Logger.d("test_record", "onTouch======>recording")
                        setVoiceInputStatus(1)
                        recordBallDialog?.startWave()
                        recordBallDialog?.setMode(1)
                    } else {
                        Logger.d("test_record", "onTouch======>cancel")
                        setVoiceInputStatus(2)
                        recordBallDialog?.pauseWave()
                        recordBallDialog?.setMode(2)
                    }

                }


            }

            MotionEvent.ACTION_UP -> {
                Logger.d("test_record", "onTouch======>2222")
                showToast()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                Logger.d("test_record", "onTouch======>2222")
                showToast()
            }
        }
        // Every event is consumed, so the button receives the whole gesture from down to up.
        return true
    }


    //切换语音/文字输入模式
    private fun requestVoiceToggle() {
        checkRecordPermission {
            isVoiceMode = !isVoiceMode
            mBinding.btnVoice.visibility = if (isVoiceMode) View.VISIBLE else View.INVISIBLE
            // In voice mode the edit text is GONE, while the hold button is only INVISIBLE in text
            // mode and keeps its space.
            mBinding.etInput.visibility = if (!isVoiceMode) View.VISIBLE else View.GONE
            mBinding.btnSend.isEnabled = if (isVoiceMode) false
            else {
                !mBinding.etInput.text.isNullOrEmpty()
            }
            mBinding.btnVoiceSwitch.setBackgroundResource(if (!isVoiceMode) R.drawable.ic_switch_voice else R.drawable.ic_switch_keyboard)
            if (isVoiceMode) {
                KeyboardUtils.hideKeyboard(mBinding.etInput)
                // Entering voice mode hides the keyboard and reports false to the voice listener.
                voiceInputListener?.onRecordingStateChanged(false)
            }
            setVoiceInputStatus(0)
        }

    }

    ///获取输入文本
    fun getCurrentEditText(): String {
        return mBinding.etInput.text.toString()
    }


    /**
     * 设置草稿
     */
    fun setDraft(draft: String) {
        // The flag is raised back to true right after, so only the setText of the draft itself
        // skips the mention callback.
        ignoreTextChange = false
        setEditText(draft)
        ignoreTextChange = true
    }

    fun setEditText(text: String) {
        mBinding.etInput.setText(text.toCharArray(), 0, text.length)
    }

    fun setOnChsInputViewListener(listener: VoiceInputListener) {
        voiceInputListener = listener
    }

    fun setOnInputComplete(onComplete: ((text: String, exampleIds: List<TextComponent>, mentionList: List<Long>) -> Unit)) {
        inputCompleteListener = onComplete
    }

    fun setOnLayoutHeightChange(listener: () -> Unit) {
        layoutHeightListener = listener
    }

    /**
     * Tells the layout-height listener that the input panel was laid out anew.
     */
    fun refreshPanel() {
        // Does nothing if no height listener has been set.
        layoutHeightListener?.invoke()
    }

    fun setOnMentionInputListener(mentionInput: () -> Unit) {
        mentionInputListener = mentionInput
    }


    companion object {
        /**
         * Same list as PUNCTUATION_FULL except that it lacks the full-width comma "，".
         */
        private val PUNCTUATION = listOf(
            '～', '.', '？', '!', '#', '"', '@', '「', '」', ':',
            '“', '”', '|', '^', ';', '\\', '[', ']', '&', '《', '》',
            '`', '*', '‘', '=', '-', '、', '。', '(', ')', '【', '】', '>',
            '<', '/', '+', ',', '?','『','』','%','！','{','}','；','（','）'
        )

        //包含全角逗号的符号列表
        private val PUNCTUATION_FULL = listOf(
            '～', '.', '？', '!', '#', '"', '@', '「', '」', ':',
            '“', '”', '|', '^', ';', '\\', '[', ']', '&', '《', '》',
            '`', '*', '‘', '=', '-', '、', '。', '(', ')', '【', '】', '>',
            '<', '/', '+', '，', ',', '?','『','』','%','！','{','}','；','（','）'
        )

        /**
         * Returns the list that includes the full-width comma.
         */
        fun getCharacters() = PUNCTUATION_FULL
    }

    private fun getFontHeight(): Int {
        val paint = Paint()
        paint.textSize = mBinding.etInput.textSize
        val fm = paint.fontMetrics
        // Line height is rounded up from bottom minus top. For example, top -30.5 and bottom 8.2
        // give 38.7, which becomes 39.
        return Math.ceil((fm.bottom - fm.top).toDouble()).toInt()
    }

    private fun getMentionList(): List<Long> {
        val result = arrayListOf<Long>()
        var isMention = false
        var name = ""
        // Scans from the end of the text. Each U+2005 starts a new name, the following characters
        // are added to its front, and an "@" with a non-empty name looks that name up in mentions.
        for (i in (mBinding.etInput.text.toString().length - 1) downTo 0) {
            val char = mBinding.etInput.text.toString()[i].toString()
            if (char == "\u2005") {
                isMention = true
                name = ""
                continue
            }
            if (char == "@" && name.isNotEmpty()) {
                for (n in 0 until mentions.size) {
                    if (name == mentions[n].name) {
                        // A matching mention of type 0 ends the scan, and the whole result becomes
                        // the single id 0, dropping ids collected before it.
                        if (mentions[n].type == 0) {
                           return listOf(0L)
                        }
                        // uid must parse as a Long, otherwise toLong throws. Several stored
                        // mentions with the same name each add their id.
                        result.add(mentions[n].uid.toLong())
                    }
                }
            }
            if (isMention) {
                name = char + name
            }
        }
        return result
    }

    fun insertMention(type: Int, username: String, uid: String, haveAt: Boolean) {
        val editable = mBinding.etInput.text
        val start = mBinding.etInput.selectionStart
        val end = mBinding.etInput.selectionEnd
        // Whatever is selected between start and end is replaced by the mention.
        val before = editable.subSequence(0, start).toString()
        val after = editable.subSequence(end, mBinding.etInput.text.length).toString()
        val mention = "$username\u2005"
        if (haveAt) {
            mBinding.etInput.setText(before + mention + after)
        } else {
            mBinding.etInput.setText("$before@$mention$after")
        }
        // This places the cursor right after the separator. With "hi @" and the cursor at 4,
        // haveAt true and name "Ann", the cursor lands at 4+4=8. With "hi " at 3 and haveAt false,
        // it lands at 3+4+1=8.
        val cursor = start + mention.length + if (haveAt) 0 else 1
        mBinding.etInput.setSelection(cursor, cursor)
        // The mention is recorded after setText. The "@" typed before it already fired the mention
        // listener, but inserting the mention text itself does not.
        mentions.add(MentionModel(uid, username, type))
    }

    fun insertEmoji(textEmoji: TextEmoji) {
        TextEmojiUtils.addOrDeleteEmoji(mBinding.etInput, textEmoji)
    }

}

/*
 * Manages the chat input keyboard: sending typed text or whispers, inserting and previewing
 * emoticons, hold-to-talk voice recording and the attachment panel's actions. Touches on the voice
 * button start a delayed recording task, and release, cancel, activity pause or the 60-second
 * limit event stop it and hand the file to the listener. Text edits go through one watcher that
 * caps length, deletes whole mentions and triggers the emoticon search that drives the floating
 * preview popup. Results go out through ChatKeyboardListener, which is set only when the hosting
 * activity implements it. release() must be called when the host is torn down, because the
 * constructor registers with EventBus.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.event.AppActivityPausedEvent;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.main.chat.dialog.RedPacketSendDialog;
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.MyExpressionActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.RecommendFriendActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.VoiceRecordBallDialog;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatVoiceBaseView;
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatGiftSentActivity;
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatSentGiftDialog;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;
import com.ralrelio.xiaodupi.model.event.SendVoiceMessageEvent;
import com.ralrelio.xiaodupi.model.event.UpdateCustomExpressionEvent;
import com.ralrelio.xiaodupi.utils.emoji.TextEmojiUtils;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.EmoticonsPreviewListView;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.EmoticonsEditText;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.KeyboardLayout;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.NewKeyboardView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the send button's click listener, the voice button's touch listener and the attach
 * panel's click callback, so one instance owns all keyboard state for a chat screen.
 */
public class ChatKeyboardController implements View.OnClickListener, View.OnTouchListener, ChatAttachView.AttachClickListener {

    public Activity activity;

    public KeyboardLayout keyboardLayout;

    public NewKeyboardView keyboardView;

    public ChatKeyboardListener listener;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the controller; the recording task and preview auto-dismiss both run through it.
     */
    public Handler handler = new Handler();

    public boolean isRecording; //是否录音中
    public boolean ready;
    /**
     * Set only once VoiceRecordTask has actually started recording; the release branch of onTouch
     * uses it to tell a real recording from a touch that ended before the task ran.
     */
    public boolean voiceStarted;
    /**
     * Replaced with a timestamped ".amr" task on every press; the initial instance only gives
     * removeCallbacks a non-null target before the first press.
     */
    public VoiceRecordTask voiceRecordTask = new VoiceRecordTask("test");
    public boolean recordingAllowed;
    public VoiceRecordBallDialog voiceRecordDialog;
    public Vibrator vibrator;

    /**
     * Single shared instance, so removeCallbacks with it cancels any pending auto-dismiss of the
     * preview popup.
     */
    public DismissPreviewTask dismissPreviewTask = new DismissPreviewTask();

    /**
     * Built lazily on the first preview and reused afterwards; its content view is always an
     * EmoticonsPreviewListView.
     */
    public PopupWindow previewPopup;
    /**
     * Output location handed to the camera app; it is overwritten on each camera launch.
     */
    public Uri photoUri;

    public boolean mentionPending;
    public int mentionStart, mentionEnd;

    public RedPacketSendDialog redPacketDialog;

    /**
     * Created only when the host is an IMChatActivity, so it stays null on other screens.
     */
    public ChatAttachView chatFuncAdapter;

    /**
     * Wires every keyboard widget to this controller. The instanceof checks make it work in any
     * Activity, but the attach panel, scroll-on-resize and voice dialog paths depend on
     * IMChatActivity.
     */
    public ChatKeyboardController(Activity activity, KeyboardLayout keyboardLayout) {
        // Registration happens before anything can fail, so a thrown exception later in the
        // constructor would leave the instance registered; release() undoes it.
        EventBus.getDefault().register(this);

        if (activity instanceof ChatKeyboardListener) {
            this.listener = (ChatKeyboardListener) activity;
        }
        this.activity = activity;
        this.keyboardLayout = keyboardLayout;
        this.keyboardView = keyboardLayout.getKeyboard();
        keyboardView.getBtnSend().setOnClickListener(this);
        setupEditTextListeners();
        keyboardView.setVoiceBtnOnTouchListener(this);
        EmoticonUtils.addDefaultPlugins(keyboardView.getEtChat());
        // When the input grows or shrinks (for example, a new line wraps), the message list is
        // scrolled to the bottom so the latest message stays visible above the keyboard.
        keyboardView.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                if (activity instanceof IMChatActivity) {
                    ((IMChatActivity) activity).scrollToBottom();
                }
            }
        });
        ready = true;
        resetVoiceRecording();
        keyboardView.setOnCheckPermissionListener(new NewKeyboardView.OnCheckPermissionListener() {
        });

        // The attach panel is filled with the current conversation target, so which actions it
        // offers can depend on that conversation.
        if (activity instanceof IMChatActivity) {
            this.chatFuncAdapter = new ChatAttachView(activity, null, this);
            this.chatFuncAdapter.setData(((IMChatActivity) activity).conversationTarget);
            keyboardView.getChatFuncLayout().addFuncView(chatFuncAdapter);
        }
    }

    /**
     * Installs the click handler that keeps the cursor out of mentions and the text watcher that
     * handles the length cap, mention deletion, "@" detection and emoticon search.
     */
    public final void setupEditTextListeners() {

        keyboardView.getEtChat().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickInvoker.onClick returning true makes the handler skip this click entirely.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                // If the tap puts the cursor anywhere inside or at either edge of a MentionSpan,
                // the cursor jumps to that span's end, so typing never lands inside a mention.
                // Only the first matching span is used.
                int where = keyboardView.getEtChat().getSelectionStart();
                MentionSpan[] spans = keyboardView.getEtChat().getText().getSpans(0, keyboardView.getEtChat().getText().length(), MentionSpan.class);
                if (spans.length == 0) {
                    return;
                }
                for (MentionSpan span : spans) {
                    int start = keyboardView.getEtChat().getText().getSpanStart(span);
                    int end = keyboardView.getEtChat().getText().getSpanEnd(span);
                    if (where >= start && where <= end) {
                        keyboardView.getEtChat().setSelection(end);
                        break;
                    }
                }
            }
        });
        // All three callbacks run for every edit, including the deletions this watcher makes
        // itself in afterTextChanged.
        keyboardView.getEtChat().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String words = s.toString();
                // Only a single-character deletion (count 1, after 0) of StringUtils.spaceChar
                // arms a mention delete, and only for an "@" with no marker between it and the
                // deleted one. Its position is recorded for afterTextChanged. Multi-character
                // deletions and inserts never arm it.
                if (count == 1 && after == 0) {
                    if (s.toString().substring(start, start + 1).equals(StringUtils.spaceChar)) {
                        int atIndex = words.substring(0, start + 1).lastIndexOf("@"); //光标前的字符串最后一个@出现的位置
                        //有为@的。记录下位置
                        if (atIndex != -1 && atIndex > words.substring(0, start).lastIndexOf(StringUtils.spaceChar)) {
                            // Example: in "a@Bob" followed by StringUtils.spaceChar at index 5,
                            // deleting that char gives start 5, atIndex 1 and no earlier marker
                            // (-1), so the range is recorded as 1..5, and afterTextChanged later
                            // cuts "@Bob", leaving "a".
                            mentionPending = true;
                            mentionStart = atIndex;
                            mentionEnd = start;
                        } else {
                            mentionPending = false;
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only insertions are looked at; input is exactly the inserted text, so a trigger
                // needs a single "@" typed or pasted on its own, not "@" inside a longer paste.
                if (count > 0) {
                    String input = s.toString().substring(start, start + count); //当前输入的字

                    // In IMChatActivity the trigger applies only to multi-person chats and only
                    // while the field is focusable.
                    if (activity instanceof IMChatActivity) {
                        //聊天对象为群聊
                        if (((IMChatActivity) activity).conversationTarget.isMultiPersonChat() && input.equals("@") && keyboardView.getEtChat().isFocusable()) {
                            listener.onAtTriggered();
                        }
                    }
                    // Other screens opt in by implementing MentionableActivity; here a null
                    // listener is checked first.
                    if (activity instanceof MentionableActivity && input.equals("@") && listener != null) {
                        listener.onAtTriggered();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps content at 1000 chars. The delete re-enters this watcher, which then sees
                // text at the cap and does nothing more.
                if (s.toString().length() > 1000) {
                    s.delete(1000, s.toString().length());
                }
                // The flag is cleared before deleting because the delete re-enters
                // afterTextChanged; the second pass then sees it false and does not delete again.
                if (mentionPending) {
                    mentionPending = false;
                    s.delete(mentionStart, mentionEnd);
                }
                // Runs after every edit, so the preview tracks the text as it is being typed.
                searchEmoticons(s.toString());
            }
        });
    }

    /**
     * Offers sticker suggestions for short input. It does nothing in whisper mode, on empty text,
     * above 6 characters counted with emoji, or when there is no custom emoticon list. Otherwise
     * it collects entries whose name (custom entries) or content (others) equals the whole text
     * exactly.
     */
    public final void searchEmoticons(String content) {

        if (keyboardView.isWhisperMode()) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (TextEmojiUtils.INSTANCE.getTextLengthWithEmoji(content) > 6) {
            return;
        }

        final ArrayList<EmoticonEntity> arr = new ArrayList<EmoticonEntity>();
        List<EmoticonEntity> data = keyboardView.getCustomEmotionDataList();
        if (data == null) {
            return;
        }

        // Stops at 5 hits. Example: if 8 entries match, only the first 5 in list order reach the
        // preview.
        for (EmoticonEntity entity : data) {
            if (arr.size() >= 5) {
                break;
            }
            boolean contained = false;
            if (entity instanceof CustomEmoticonEntity) {
                contained = TextUtils.equals(content, ((CustomEmoticonEntity) entity).getName());
            } else {
                contained = TextUtils.equals(content, entity.getContent());
            }
            if (contained) {
                arr.add(entity);
            }
        }

        // Showing is posted to the sticker view's queue, so the popup opens after the current edit
        // and layout pass, when the view's window position is valid.
        keyboardView.getClStickView().post(new Runnable() {
            @Override
            public void run() {
                showEmoticonPreview(arr);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ClickInvoker.onClick(v)) {
            return;
        }
        if (listener != null) {
            if (keyboardView.isWhisperMode()) {
                listener.onSendWhisper(keyboardView.getEtChat().getText().toString());
            } else {
                listener.onSendText(keyboardView.getEtChat().getText().toString());
            }
        }
        // The field is cleared even when no listener exists, so the text is dropped in that case.
        keyboardView.getEtChat().setText("");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float y1 = v.getY();
        float x = event.getX();
        float y = event.getY();
        int h = v.getHeight();
        int w = v.getWidth();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without recording permission, a press only shows the settings dialog and
                // consumes the event; later moves and releases return false early.
                if (!recordingAllowed) {
                    isRecording = false;
                    showPermissionDialog();
                    return true;
                }
                // Stops any voice message playback before recording, so playback and microphone
                // capture never run at once.
                AudioPlayer.getInstance().stopPlayback();
                keyboardView.setVoiceStatus(1);
                voiceStarted = false;
                // Each recording gets a fresh file name built from the current time in
                // milliseconds. A delay of 0 still defers the start to a later pass of the message
                // loop.
                voiceRecordTask = new VoiceRecordTask(new Date().getTime() + ".amr");
                handler.postDelayed(voiceRecordTask, 0);
                isRecording = true;
                break;
            // Voice status 0 is idle, 1 recording and 2 cancel-pending, as used across this
            // method.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (!recordingAllowed) {
                    return false;
                }
                keyboardView.setVoiceStatus(0);
                isRecording = false;
                // Only a recording that really started and is still running gets stopped and maybe
                // sent.
                if (voiceStarted && VoiceConfig.getInstance(activity).isRecording()) {
                    VoiceConfig.getInstance(activity).stopRecording();
                    // Inside means x within 0..width and y at or below y1 (the button's Y
                    // position); because h is positive, y >= y1 also satisfies the y1 - 3h bound.
                    // Example: w 200, y1 50: release at x 250 cancels, x 100, y 80 sends.
                    boolean cancel = !(x >= 0 && x <= w && y > y1 - h * 3 && y >= y1);

                    if (!cancel) {
                        // Clips under 500 by getRecordDuration are rejected with a toast instead
                        // of being sent.
                        if (VoiceConfig.getInstance(activity).getRecordDuration() < 500) {
                            ToastHelper.INSTANCE.show(activity, activity.getString(R.string.u0));
                        } else {
                            playRecordedVoice();
                        }
                    }
                    if (this.voiceRecordDialog != null) {
                        this.voiceRecordDialog.dismiss();
                    }
                } else {
                    // A release before VoiceRecordTask ran: the queued task is removed so
                    // recording never starts, and a toast is shown.
                    if (!voiceStarted) {
                        ToastHelper.INSTANCE.show(activity, SampleApplicationLike.getAppContext().getString(R.string.v0));
                        handler.removeCallbacks(voiceRecordTask);
                        break;
                    }
                }
                break;
            // While recording, it shows the cancel or record state live as the finger leaves or
            // re-enters the button area; the actual decision is made again on release.
            case MotionEvent.ACTION_MOVE:
                if (!recordingAllowed) {
                    return false;
                }
                if (VoiceConfig.getInstance(this.activity).isRecording()) {
                    boolean cancel;
                    // Same inside test as on release, so the state shown on screen matches what
                    // release will do.
                    if ((x >= 0 && x <= w && y > y1 - h * 3 && y >= y1)) {
                        cancel = false;
                    } else {
                        cancel = true;
                    }

                    if (cancel) {
                        this.keyboardView.setVoiceStatus(2);
                        if (this.voiceRecordDialog != null) {
                            this.voiceRecordDialog.pauseWave();
                            this.voiceRecordDialog.setMode(2);
                        }
                        isRecording = false;
                        break;
                    } else {
                        this.keyboardView.setVoiceStatus(1);
                        if (this.voiceRecordDialog != null) {
                            this.voiceRecordDialog.startWave();
                            this.voiceRecordDialog.setMode(1);
                        }
                    }
                    isRecording = true;
                }
                break;
        }
        return false;
    }

    /**
     * Stops playback and closes the record dialog if one exists; called once from the constructor
     * to start from a clean state.
     */
    public void resetVoiceRecording() {
        AudioPlayer.getInstance().stopPlayback();
        if (this.voiceRecordDialog != null) {
            this.voiceRecordDialog.dismiss();
        }
    }

    /**
     * Drops the references to the activity, listener and keyboard, cancels the auto-dismiss,
     * closes the preview and unregisters from EventBus. No method that uses these fields should
     * run after this.
     */
    public void release() {
        activity = null;
        listener = null;
        keyboardView = null;
        handler.removeCallbacks(dismissPreviewTask);
        if (previewPopup != null && previewPopup.isShowing()) {
            previewPopup.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles a chosen emoticon. For STICKER type it opens the custom-expression screen for the
     * add button, types ASCII art into the field, hands custom entries with no content to the
     * listener, or sends the sticker. Other types insert text at the cursor. Null data is ignored.
     */
    public void insertEmoticon(Object data, int type, boolean prev) {
        if (data == null) {
            return;
        }

        if (type == EmoticonType.STICKER) {
            if (data instanceof EmoticonEntity) {
                EmoticonEntity entity = (EmoticonEntity) data;
                // The add button is a placeholder entry, not a sticker; tapping it opens
                // MyExpressionActivity instead of sending.
                if (data instanceof CustomEmoticonEntity && ((CustomEmoticonEntity) entity).isAddBtn()) { //跳转我的自定义界面
                    Intent intent = new Intent(activity, MyExpressionActivity.class);
                    activity.startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(entity.getAsciiText())) {
                        if (listener != null) {
                            boolean isEmpty = TextUtils.isEmpty(keyboardView.getEtChat().getText());
                            int selectionStart = this.keyboardView.getEtChat().getSelectionStart();
                            Editable editable = this.keyboardView.getEtChat().getText();
                            // ASCII art goes on its own lines: a leading newline only if the field
                            // already has text, plus a trailing one. Example: empty field gives
                            // art + "\n"; "hi" gives "\n" + art + "\n" at the cursor. Nothing is
                            // inserted when listener is null.
                            editable.insert(selectionStart, (isEmpty ? "" : "\n") + entity.getAsciiText() + "\n");
                        }
                    } else {
                        // A custom entry with null or empty content is passed to
                        // onCustomEmoticonSelected and not sent as an expression.
                        if (data instanceof CustomEmoticonEntity) {
                            if (entity.getContent() == null || entity.getContent().equals("")) {
                                if (listener != null) {
                                    listener.onCustomEmoticonSelected((CustomEmoticonEntity) data);
                                }
                                return;
                            }
                        }
                        if (listener != null) {
                            listener.onSendExpression(entity.getFileName(), entity.getContent(), entity.getHost(), entity.getPath(), data instanceof CustomEmoticonEntity ? ((CustomEmoticonEntity) data).getVoiceUrl() : null, data instanceof CustomEmoticonEntity ? ((CustomEmoticonEntity) data).getDuration() : null);
                        }

                    }
                }
            }
        } else {
            // Non-sticker path: text comes from ASCII text, prefixed with a newline when the field
            // is non-empty, or else from the entity's content. Non-EmoticonEntity data yields an
            // empty string and returns.
            StringBuilder content = new StringBuilder();
            boolean isAscii = false;
            if (data instanceof EmoticonEntity) {
                if (!TextUtils.isEmpty(((EmoticonEntity) data).getAsciiText())) {
                    if (!TextUtils.isEmpty(this.keyboardView.getEtChat().getText().toString())) {
                        content.append("\n");
                    }
                    content.append(((EmoticonEntity) data).getAsciiText());
                    isAscii = true;
                } else {
                    content.append(((EmoticonEntity) data).getContent());
                }
            }
            String message = content.toString();
            if (TextUtils.isEmpty(message)) {
                return;
            }
            // For ASCII art, the field's EmoticonSpanWatcher is switched off during the insert and
            // back on right after, so the art is inserted as plain characters.
            EmoticonSpanWatcher disabled = null;
            if (isAscii) {
                disabled = EmoticonUtils.findPlugin(this.keyboardView.getEtChat(), EmoticonSpanWatcher.class);
                if (disabled != null) {
                    disabled.setEnabled(false);
                }
            }
            int selectionStart = this.keyboardView.getEtChat().getSelectionStart();
            Editable editable = this.keyboardView.getEtChat().getText();
            editable.insert(selectionStart, message);
            if (disabled != null) {
                disabled.setEnabled(true);
            }
        }
    }

    //开始发送声音文件
    public final void playRecordedVoice() {
        // Nothing is sent when no record file exists.
        if (VoiceConfig.getInstance(activity).getRecordFile() == null || !VoiceConfig.getInstance(activity).getRecordFile().exists()) {
            return;
        }
        String recordingPath = VoiceConfig.getInstance(activity).getRecordFile().getAbsolutePath();
        try {
            // The file is opened only to read its length and is released at once.
            // MediaPlayer.create returns null when it cannot open the file; the catch block then
            // shows an error toast instead of sending.
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, Uri.parse(recordingPath));
            int duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            if (listener != null) {
                listener.onVoiceRecorded(recordingPath, ChatVoiceBaseView.toDisplaySeconds(duration));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.INSTANCE.show(activity, activity.getString(R.string.Cc));
        }
    }

    /**
     * Runs on the handler after a press: starts recording to filePath, shows the record dialog,
     * vibrates for 200 ms and sets voiceStarted. The cast means it works only when the host is an
     * IMChatActivity.
     */
    public class VoiceRecordTask implements Runnable {

        public String filePath;

        public VoiceRecordTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void run() {
            // Recording starts before the dialog and vibration, so voiceStarted below is set only
            // after startRecording has returned.
            VoiceConfig.getInstance(activity).startRecording(activity, filePath);
            voiceRecordDialog = new VoiceRecordBallDialog();
            voiceRecordDialog.setMode(1);
            voiceRecordDialog.show(((IMChatActivity) activity).getSupportFragmentManager(), "");
            if (vibrator == null)
                vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
            voiceStarted = true;
        }
    }

    /**
     * Posted 5000 ms after a preview is shown or released by touch; dismisses the popup only if it
     * is still showing.
     */
    public class DismissPreviewTask implements Runnable {

        @Override
        public void run() {
            if (previewPopup != null && previewPopup.isShowing()) {
                previewPopup.dismiss();
            }
        }
    }

    /**
     * Callbacks the host activity implements to receive everything the keyboard produces; the
     * controller never sends messages itself.
     */
    public interface ChatKeyboardListener {

        void onSendText(String text);

        void onSendExpression(String fileName, String content, String host, String path, String voiceUrl, String duration);

        void onVoiceRecorded(String filePath, int duration);

        void onSendWhisper(String text);

        void onAtTriggered();

        void onSendRedPacket(String id, String message);

        void onCustomEmoticonSelected(CustomEmoticonEntity entity);
    }

    /**
     * Shows up to 5 matched stickers in a popup right-aligned just above the sticker view, and
     * closes it after 5 seconds unless a finger is held on it. An empty list returns without
     * touching an open popup.
     */
    public final void showEmoticonPreview(ArrayList<EmoticonEntity> data) {
        if (data.size() < 1) {
            return;
        }
        // Created once; a tap on a preview item sends it as a sticker, clears the typed text that
        // matched it and closes the popup.
        if (previewPopup == null) {
            EmoticonsPreviewListView previewView = new EmoticonsPreviewListView(activity);
            previewPopup = new PopupWindow(previewView, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
            previewPopup.setBackgroundDrawable(new BitmapDrawable());
            previewPopup.setFocusable(false);
            previewPopup.setOutsideTouchable(true);
            previewView.setOnImageClickListener(new EmoticonsPreviewListView.OnImageClickListener() {
                @Override
                public void onImageClick(EmoticonEntity entity) {
                    insertEmoticon(entity, EmoticonType.STICKER, false);
                    keyboardView.getEtChat().setText("");
                    previewPopup.dismiss();
                }
            });

        }
        EmoticonsPreviewListView previewView = (EmoticonsPreviewListView) previewPopup.getContentView();

        // 设置表情预览ListView的数据
        previewView.setData(data);

        // The EXACTLY placeholders are overwritten below with the chosen width and the fixed
        // height.
        final int[] previewViewSize = new int[]{View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY};
        final int screenWidth = DeviceUtils.getScreenWidth(activity);
        final int actualSize = previewView.getContext().getResources().getDimensionPixelSize(R.dimen.c);

        int w;

        // Width depends on how many items are shown: one dimension each for 1 and 2 items, a third
        // for 3 or more.
        switch (data.size()) {
            case 1:
                w = previewView.getContext().getResources().getDimensionPixelSize(R.dimen.w);
                break;
            case 2:
                w = previewView.getContext().getResources().getDimensionPixelSize(R.dimen.j);
                break;
            default:
                w = previewView.getContext().getResources().getDimensionPixelSize(R.dimen.k);
                break;
        }

        final int offsetX = w;
        final int offsetY = actualSize;
        previewViewSize[0] = offsetX;
        previewViewSize[1] = offsetY;
        final int[] xy = new int[2];
        keyboardView.getClStickView().getLocationInWindow(xy);
        // x = screen width - popup width, y = sticker view's window top - popup height. Example:
        // screen 1080, width 300, view top 1500, height 200 gives (780, 1300).
        previewPopup.showAtLocation(keyboardView.getClStickView(), Gravity.NO_GRAVITY, screenWidth - previewViewSize[0],
                xy[1] - previewViewSize[1]);
        // Holding a finger on the preview cancels the auto-dismiss, and lifting it starts a new
        // 5-second countdown.
        previewView.setOnTouchListListener(new EmoticonsPreviewListView.OnPreviewTouchListener() {
            @Override
            public void onTouchReleased() {
                handler.postDelayed(dismissPreviewTask, 5000);
            }

            @Override
            public void onTouchPressed() {
                handler.removeCallbacks(dismissPreviewTask);
            }
        });
        // Any earlier timer is removed first, so each new preview gets a full 5 seconds.
        handler.removeCallbacks(dismissPreviewTask);
        handler.postDelayed(dismissPreviewTask, 5000);
    }

    /**
     * Explains the missing recording permission; its positive button opens this app's system
     * settings page so the user can grant it.
     */
    public final void showPermissionDialog() {
        PermissionRequestHandler.showDialog(activity, activity.getString(R.string.m7), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ready = true;
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(localIntent);
            }
        });
    }

    @Override
    public void onAppSelected(String content) {
        if (!(activity instanceof IMChatActivity)) {
            return;
        }
        boolean isSpecialPeriod = PreferenceUtils.getValue(activity, "preferenceIsSpecialPeriod", Boolean.valueOf(false)).booleanValue();
        if (content.equals("照片")) {
            // "照片": after the permission request, the handler callback opens the photo picker for
            // up to 3 images with original-picture selection on, using request code 100.
            PermissionRequest.with(activity).addPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES").request(new PermissionRequestHandler(activity, activity.getString(R.string.t8)) {
                @Override
                public void onRationaleRequired(List<String> permissions, boolean isAll) {
                    ARouter.getInstance().build("/chs/PhotoPicker")
                            .withAction("ACTION_MULTIPLE_PICK")
                            .withInt("MAX_NUM", 3)
                            .withBoolean("isSelectOriginPic", true)
                            .withBoolean("PickEnableEmpty", false)
                            .navigation(activity, 100);
                }
            });
        } else if (content.equals("语音")) {
            // While the flag is set, voice mode is refused with a toast.
            if (isSpecialPeriod) {
                ToastHelper.INSTANCE.show(activity, activity.getResources().getString(R.string.O2));
                return;
            }
            keyboardView.enterVoiceMode();
        } else if (content.equals("拍摄")) {
            if (isSpecialPeriod) {
                ToastHelper.INSTANCE.show(activity, activity.getResources().getString(R.string.O2));
                return;
            }
            PermissionRequest.with(activity).addPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES").request(new PermissionRequestHandler(activity, "摄像头或者读写SD卡权限被拒绝,请到权限中开启") {
                @Override
                public void onRationaleRequired(List<String> permissions, boolean isAll) {
                    // "拍摄": the output Uri is kept in photoUri, and isTakingPhoto is set before
                    // launch with request code 101. If no camera app exists, the flag is reset and
                    // a toast is shown.
                    photoUri = FileProviderHelper.createOutputUri(activity).getUri();
                    Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    localIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    try {
                        SampleApplicationLike.isTakingPhoto = true;
                        activity.startActivityForResult(localIntent, 101);
                    } catch (ActivityNotFoundException e) {
                        SampleApplicationLike.isTakingPhoto = false;
                        ToastHelper.INSTANCE.show(activity, activity.getResources().getString(R.string.L4));
                    }
                }
            });
        } else if (content.equals("礼物")) {
            ChatSentGiftDialog dialog = new ChatSentGiftDialog();
            dialog.setUid(((IMChatActivity) activity).conversationTarget.getTargetId());
            ChatGiftSentActivity.start((IMChatActivity) activity, dialog);
        } else if (content.equals("推荐好友")) {
            Intent localIntent = new Intent(activity, RecommendFriendActivity.class);
            // "推荐好友" only works when the conversation target is a DPFriend; the friend is passed
            // in a Bundle under "data".
            if (((IMChatActivity) activity).conversationTarget.getTarget() instanceof DPFriend == false) {
                return;
            }
            DPFriend friend = (DPFriend) ((IMChatActivity) activity).conversationTarget.getTarget();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ExtraRecommendFriend", friend);
            localIntent.putExtra("data", bundle);
            activity.startActivity(localIntent);
        } else if (TextUtils.equals(content, "红包")) {
            // "红包": the dialog is reused, but its chat info and listener are reset each time. A
            // successful send closes it and forwards the id and message to the listener.
            if (redPacketDialog == null) redPacketDialog = new RedPacketSendDialog();
            redPacketDialog.setChatInfo(((IMChatActivity) activity).conversationTarget.getConvType(), ((IMChatActivity) activity).conversationTarget.getTargetId());
            redPacketDialog.setListener(new RedPacketSendDialog.RedPacketSendListener() {
                @Override
                public void onCancel() {
                    redPacketDialog.dismiss();
                }

                @Override
                public void onSendSuccess(String id, String message) {
                    redPacketDialog.dismiss();
                    if (listener != null) {
                        listener.onSendRedPacket(id, message);
                    }
                }
            });
            redPacketDialog.show(((IMChatActivity) activity).getSupportFragmentManager(), RedPacketSendDialog.class.getSimpleName());
        } else {
            Logger.log("没有可响应的事件！");
        }
        // Checked after the if/else chain, so "悄悄话" first reaches the final else and logs, then
        // switches the keyboard to burn mode.
        if (content.equals("悄悄话")) {
            keyboardView.enterBurnMode();
        }
    }

    /**
     * When the activity pauses mid-recording, recording stops and a clip of at least 500 is sent.
     * Unlike a touch release, there is no cancel-zone check.
     */
    public void onEventMainThread(AppActivityPausedEvent data) {
        if (isRecording) {
            isRecording = false;
            keyboardView.setVoiceStatus(0);
            if (VoiceConfig.getInstance(activity).isRecording()) {
                VoiceConfig.getInstance(activity).stopRecording();
            }
            // The duration check runs even if recording had already stopped, so it uses the last
            // recording's duration.
            if (VoiceConfig.getInstance(activity).getRecordDuration() >= 500) {
                playRecordedVoice();
            }
            if (this.voiceRecordDialog != null) {
                this.voiceRecordDialog.dismiss();
            }
        }
    }

    /**
     * Acts only while recording with VoiceConfig.recordTime equal to 60000. It stops, sends the
     * clip, and closes the dialog 200 ms later. Voice status is reset to idle in every case.
     */
    public void onEventMainThread(SendVoiceMessageEvent data) {
        if (VoiceConfig.getInstance(activity).isRecording() && VoiceConfig.recordTime == 60000) {
            VoiceConfig.getInstance(activity).stopRecording();
            if (this.voiceRecordDialog != null) {
                // The dismiss is delayed by 200 ms instead of closing the dialog at once; the
                // field is read when the runnable runs.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        voiceRecordDialog.dismiss();
                    }
                }, 200);
            }
            playRecordedVoice();
        }
        keyboardView.setVoiceStatus(0);
    }

    /**
     * Reloads the custom emoticon list in the keyboard whenever that event is posted.
     */
    public void onEventMainThread(UpdateCustomExpressionEvent event) {
        keyboardView.updateCustomEmotions();
    }
}

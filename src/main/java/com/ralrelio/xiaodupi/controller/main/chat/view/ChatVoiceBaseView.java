/*
 * Base chat bubble for a voice message; the left and right subclasses supply the layout and the
 * still and animated icons. updateSentStatus fills the bubble from the bound message: the duration
 * label, a width scaled from the duration, visibility by sent status, the play icon, bubble
 * styling and the VIP badge. A click marks an unread clip read and hands its remote URL to the
 * shared AudioPlayer, whose listeners keep the static IMChatActivity.sPlayingMessageId and
 * sConversationOpen in step with playback. While attached, the view is registered on the default
 * EventBus, so one VoiceMsgPlayStartEvent updates the icon of every attached voice bubble.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.VoiceMessage;
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;
import com.ralrelio.xiaodupi.model.event.im.VoiceMsgPlayFinishEvent;
import com.ralrelio.xiaodupi.model.event.im.VoiceMsgPlayStartEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.BubbleStyler;
import unnamed.ClickFilter;
import de.greenrobot.event.EventBus;
import unnamed.ImClient;
import unnamed.VoiceConfig;
import unnamed.AudioPlayer;

public abstract class ChatVoiceBaseView extends ChatMessageBaseView implements AudioPlayer.PlayCallback {
    @BindView(R.id.tv_message_content)
    public TextView messageContent;
    @BindView(R.id.iv_voice_img)
    public ImageView voiceImg;
    @BindView(R.id.rl_voice_layout)
    public RelativeLayout voiceLayout;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    /**
     * Filled with four views in the constructor and handed to applyBubbleDecorations on every
     * updateSentStatus, so rebinding a view reuses the same four views instead of adding more.
     */
    public List<ImageView> waveViews = new ArrayList<>();

    public ChatVoiceBaseView(Context context) {
        this(context, null);
    }

    public ChatVoiceBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatVoiceBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // voiceLayout and rlContent stay null until this bind, so it must come before the listener
        // and the loop below.
        ButterKnife.bind(this);
        // The long-click handler is this view itself, through the OnLongClickListener that its
        // superclass chain implements.
        voiceLayout.setOnLongClickListener(this);
        // Four hidden image views are added to rlContent and later passed to
        // BubbleStyler.applyBubbleDecorations. They start GONE, so a message without decorations
        // shows nothing extra.
        for (int i = 0; i < 4; i++) {
            ImageView waveView = new ImageView(context);
            waveView.setVisibility(GONE);
            rlContent.addView(waveView);
            waveViews.add(waveView);
        }
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        // Nothing changes unless a message is bound and its content is a VoiceMessage, so a view
        // bound to other content keeps its previous text, width and icons.
        if (message != null && message.getMsgContent() instanceof VoiceMessage) {
            VoiceMessage msgContent = (VoiceMessage) message.getMsgContent();
            onReadStateChanged();
            // The duration is multiplied by 1000, so it is taken as whole seconds and passed on as
            // milliseconds, e.g. 7 becomes 7000 ms, then (7000 + 500) / 1000 = 7, shown as 7".
            int displaySeconds = toDisplaySeconds(msgContent.getDuration() * 1000);
            messageContent.setText(displaySeconds + "\"");
            ViewGroup.LayoutParams layoutParams = voiceLayout.getLayoutParams();
            layoutParams.width = getVoiceWidth(displaySeconds);
            voiceLayout.setLayoutParams(layoutParams);
            int sentStatus = message.getSentStatus();
            // Sent status 1 hides the duration text but keeps its space, while 0 and 2 show it;
            // any other value leaves the visibility from the previous bind.
            switch (sentStatus) {
                case 0:
                    messageContent.setVisibility(VISIBLE);
                    break;
                case 1:
                    messageContent.setVisibility(INVISIBLE);
                    break;
                case 2:
                    messageContent.setVisibility(VISIBLE);
                    break;
            }
            // A message counts as playing only when it has a non-empty id equal to the static
            // sPlayingMessageId, so a rebound view shows the right icon and a message with an
            // empty id never shows as playing.
            boolean isPlaying = !TextUtils.isEmpty(message.getId()) && TextUtils.equals(message.getId(), IMChatActivity.sPlayingMessageId);
            updatePlayState(isPlaying);
            String bubbleName = BubbleStyler.getBubbleKey(msgContent.getBubble(), message.isSelfSend(), message.isFoldMessage());
            BubbleStyler.applyBubbleBackground(getContext(), voiceLayout, msgContent.getBubble(), bubbleName, message.isSelfSend(), message.isFoldMessage());
            BubbleStyler.applyBubbleDecorations(getContext(), R.id.rl_voice_layout, waveViews, msgContent.getBubble(), message.isSelfSend());
            boolean showVip = false;
            // With bubble info, the bubble's text colour is used as hex digits with '#' prefixed,
            // or black when empty, and the VIP badge stays hidden; without it the text is black
            // and the badge shows only for a VIP sender.
            if (msgContent.getBubble() != null && msgContent.getBubble().getBubbleInfo() != null) {
                String textColor = msgContent.getBubble().getTextColor();
                messageContent.setTextColor(Color.parseColor(TextUtils.isEmpty(textColor) ? "#000000" : "#" + textColor));
            } else {
                messageContent.setTextColor(Color.parseColor("#000000"));
                showVip = message.getUser() != null && message.getUser().getUserInfo().isVip();
            }
            ivVip.setVisibility(showVip ? VISIBLE : GONE);
        }
    }

    /**
     * Linear from the min width at 0 s to the max width at 60 s, e.g. min 60 px, max 180 px and 15
     * s give 60 + 0.25 × 120 = 90 px.
     */
    public final int getVoiceWidth(int seconds) {
        int minWidth = getContext().getResources().getDimensionPixelSize(R.dimen.chat_voice_min_width);
        int maxWidth = getContext().getResources().getDimensionPixelSize(R.dimen.chat_voice_max_width);
        return (int) (minWidth + seconds / 60f * (maxWidth - minWidth));
    }

    /**
     * Takes milliseconds, caps them at VoiceConfig.maxDurationMillis and rounds half up, never
     * returning less than 1: 1499 ms gives 1999 / 1000 = 1, 1500 ms gives 2, and 200 ms gives 0,
     * which is raised to 1.
     */
    public static int toDisplaySeconds(int duration) {
        if (duration > VoiceConfig.maxDurationMillis) {
            duration = VoiceConfig.maxDurationMillis;
        }
        // 语音界面实际显示的语音时长 = [剩余毫秒数 + 500]/1000
        duration += 500;
        int seconds = duration / 1000;
        seconds = (seconds == 0) ? 1 : seconds;
        return seconds;
    }

    /**
     * Mirrors the playing flag onto the icon; onEvent also calls it for every broadcast.
     */
    @Override
    public void onResult(boolean playing) {
        updatePlayState(playing);
    }

    /**
     * When playing, the animated background is set, started if it is an AnimationDrawable, and
     * onReadStateChanged refreshes the unread marker; otherwise the still icon replaces the
     * animation.
     */
    public void updatePlayState(boolean playing) {
        if (playing) {
            voiceImg.setBackgroundResource(getVoicePlayingImg());
            Drawable drawable = voiceImg.getBackground();
            if (drawable instanceof AnimationDrawable) {
                final AnimationDrawable animation = (AnimationDrawable) drawable;
                animation.start();
            }
            onReadStateChanged();
        } else {
            voiceImg.setBackgroundResource(getVoiceUnPlayingImg());
        }
    }

    public abstract int getVoicePlayingImg();

    public abstract int getVoiceUnPlayingImg();

    @OnClick(R.id.rl_voice_layout)
    public void clickPlayVoice() {
        // Rapid repeat clicks are dropped before any shared state changes.
        if (ClickFilter.isFastClick()) {
            return;
        }

        if (message == null) {
            return;
        }

        if (message.getMsgContent() instanceof VoiceMessage) {

            final String messageId = message.getId();
            final Context context = getContext();

            // Set before playback starts, so that a rebound bubble treats this message as the
            // playing one.
            IMChatActivity.sConversationOpen = false;
            IMChatActivity.sPlayingMessageId = messageId;

            //待读转已读
            final boolean shouldNotify;
            VoiceMessage voiceMessage = (VoiceMessage) message.getMsgContent();
            // Only a clip that is not self-sent and is unread gets marked read, locally and
            // through ImClient by sync id; shouldNotify records this so the finish event and the
            // reopening of sConversationOpen happen only for a clip read by this click.
            if (!message.isSelfSend() && !message.isRead()) {
                message.setRead(true);
                onReadStateChanged();
                ImClient.INSTANCE.markMessageRead(message.getSyncId());
                shouldNotify = true;
            } else {
                shouldNotify = false;
            }

            // The complete and cancel listeners are installed on the AudioPlayer singleton at each
            // click and capture this click's messageId and shouldNotify.
            AudioPlayer.getInstance().setCompleteListener(new AudioPlayer.CompleteListener() {
                @Override
                public void onComplete() {
                    IMChatActivity.sPlayingMessageId = "";
                    // An empty id matches no bubble whose id is non-empty, so those bubbles reset
                    // to the still icon.
                    EventBus.getDefault().post(new VoiceMsgPlayStartEvent(""));
                    if (shouldNotify) {
                        IMChatActivity.sConversationOpen = true;
                        EventBus.getDefault().post(new VoiceMsgPlayFinishEvent(messageId));
                    }
                }
            });
            AudioPlayer.getInstance().setCancelListener(new AudioPlayer.CancelListener() {
                @Override
                public void onCancel() {
                    // Shared state is cleared only while the recorded playing id is still this
                    // click's messageId; the icon is reset in every case.
                    if (TextUtils.equals(IMChatActivity.sPlayingMessageId, messageId)) {
                        IMChatActivity.sPlayingMessageId = "";
                        IMChatActivity.sConversationOpen = true;
                    }
                    updatePlayState(false);
                }
            });
            AudioPlayer.getInstance().play(voiceMessage.getRemoteUrl(), context, new AudioPlayer.PlayCallback() {
                @Override
                public void onResult(boolean playing) {
                    // Starting a clip first stops the previous one, and that cancel cleared the id.
                    if (playing) {
                        IMChatActivity.sConversationOpen = false;
                        IMChatActivity.sPlayingMessageId = messageId;
                    }
                    updatePlayState(playing);
                }
            });
        }
    }

    /**
     * Called on bind, when playback starts and when a click marks the message read; empty here,
     * and the left view overrides it to toggle its unread dot.
     */
    public void onReadStateChanged() {
        // so Override
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check avoids a second EventBus registration, which would throw, when
        // the view is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers each posted VoiceMsgPlayStartEvent here; only the matching message shows
     * as playing, and a match also runs clickPlayVoice, starting that clip as if tapped, subject
     * to ClickFilter.
     */
    public void onEvent(VoiceMsgPlayStartEvent event) {
        onResult(event.getMessageId().equals(message.getId()));
        if (event.getMessageId().equals(message.getId())) {
            clickPlayVoice();
        }
    }
}

/*
 * Shows a chat message that carries an emotion image, sized from the image's stored width and
 * height, and can play a voice clip attached to it. updateSentStatus loads the image and resizes
 * the view. Tapping the image asks the emoji store API for a click action and routes to its URL.
 * Tapping the play button runs playVoice, which coordinates with other message views through the
 * static IMChatActivity.sPlayingMessageId and sConversationOpen fields, the shared AudioPlayer
 * singleton and VoiceMsgPlayStartEvent on EventBus. Subclasses supply the layout and the
 * unread-marker behaviour.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.EmotionMessage;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmotionClickActionModel;
import com.ralrelio.xiaodupi.controller.main.chat.friend.IMChatActivity;
import com.ralrelio.xiaodupi.model.event.im.VoiceMsgPlayFinishEvent;
import com.ralrelio.xiaodupi.model.event.im.VoiceMsgPlayStartEvent;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ApiServiceProvider;
import de.greenrobot.event.EventBus;
import unnamed.DensityUtils;
import unnamed.EmojiStoreApi;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import android.util.Size;
import unnamed.UrlRouter;
import unnamed.Logger;
import unnamed.AndroidSchedulers;
import unnamed.ImClient;
import io.reactivex.schedulers.Schedulers;
import unnamed.AudioPlayer;

public class ChatEmotionBaseView extends ChatMessageBaseView {
    @BindView(R.id.Z9)
    public GifImageView gifImageView;
    @BindView(R.id.z7)
    public ScaleButton emotionPlayBtn;
    @BindView(R.id.jw)
    public VipNameView groupMemberName;
    @BindView(R.id.Mx)
    public TextView tvRole;

    /**
     * Audio source handed to AudioPlayer.play; the left-side subclass hides its unread marker
     * while this is empty.
     */
    public String voiceUrl;


    public ChatEmotionBaseView(Context context) {
        this(context, null);
    }

    public ChatEmotionBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatEmotionBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // gifImageView is already used here, so the super constructor must inflate and bind the
        // layout before this line runs; long presses on the image go to this view's own long-click
        // handling.
        gifImageView.setOnLongClickListener(this);
    }

    @OnClick(R.id.Z9)
    public void clickEmotion() {
        // The store-id request is only made for EmotionMessage content; other content ignores the
        // tap.
        if (!(message.getMsgContent() instanceof EmotionMessage)) {
            return;
        }
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // routing to the returned URL can start UI.
        ApiServiceProvider.INSTANCE.getService(EmojiStoreApi.class)
                .getEmotionClickAction(((EmotionMessage) message.getMsgContent()).getStoreId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<EmotionClickActionModel>() {
                    @Override
                    public void onSuccess(EmotionClickActionModel model) {
                        UrlRouter.route(model.getUrl(), context);
                    }
                });
    }

    @OnClick(R.id.z7)
    public void clickPlayVoice() {
        playVoice();
    }

    public DPMessage getMessage() {
        return message;
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        // The base status update above runs for any content; the name, image and size work below
        // only runs for emotion messages.
        if (!(message.getMsgContent() instanceof  EmotionMessage)) {
            return;
        }
        bindNameView(groupMemberName, tvRole);
        EmotionMessage emotionMessage = (EmotionMessage) message.getMsgContent();
        // Clearing the previous image keeps a reused view from showing a stale emotion while the
        // new one loads.
        gifImageView.setImageResource(0);
        // CENTER_CROP applies while the placeholder is shown; the success listener switches to
        // FIT_CENTER once the real image arrives.
        gifImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Logger.log("update view","emotionMessage.getUrl():"+emotionMessage.getUrl());
        ImageLoader.with(getContext())
                .load(emotionMessage.getUrl())
                .listener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Drawable resource, String source) {
                        gifImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }

                    @Override
                    public void onLoadFailed() {}
                })
                .placeholder(R.drawable.O1)
                .override(emotionMessage.getWidth(), emotionMessage.getHeight())
                .into(gifImageView);
        // Float division of width by height; a zero height with a positive width gives Infinity
        // (140dp by 60dp), and zero by zero gives NaN, which fails both branches of
        // calculateGifSize and yields 0 by 0.
        Size imageSize = calculateGifSize((float) emotionMessage.getWidth() / emotionMessage.getHeight());
        setGifSize(imageSize.getWidth(), imageSize.getHeight());
    }

    public final void setGifSize(int width, int height) {
        ViewGroup.LayoutParams params = gifImageView.getLayoutParams();
        params.width = width;
        params.height = height;
        gifImageView.setLayoutParams(params);
    }

    /**
     * Turns a width/height ratio into pixel dimensions with the long side limited to 140dp and a
     * 60dp minimum on the short side. Examples: ratio 4 gives 140dp by 60dp, ratio 2 gives 140dp
     * by 70dp, ratio 1 gives 140dp by 140dp, and ratio 0.25 gives 60dp by 35dp.
     */
    public final Size calculateGifSize(float ratio) {
        int width = 0;
        int height = 0;
        if (ratio > 1) {
            //例：400：100
            width = DensityUtils.dp2px(context, 140);
            // At 140dp width, ratios above 2.55 would give a height under about 55dp, so the
            // height is fixed at 60dp instead.
            if (ratio > 2.55) {
                height = DensityUtils.dp2px(context, 60);
            } else {
                // The height is derived from the width, which is already in pixels, so no second
                // dp conversion is needed.
                height = (int) (width / ratio);
            }
        } else if (ratio <= 1) {
            //例：200：400
            height = DensityUtils.dp2px(context, 140 * ratio);
            // Below 0.39, 140 times the ratio falls under about 55dp, so the width is fixed at
            // 60dp.
            if (ratio < 0.39f) {
                width = DensityUtils.dp2px(context, 60f);
            } else {
                width = DensityUtils.dp2px(context, 140 * ratio);
            }
        }
        return new Size(width, height);
    }

    /**
     * Starts audio for this message, marks an unread incoming message as read, and sets up
     * completion handling on the shared player.
     */
    public void playVoice() {
        //防止两条在播放同一条
        if (!TextUtils.isEmpty(IMChatActivity.sPlayingMessageId)
                && !IMChatActivity.sPlayingMessageId.equals(message.getId())) {
            AudioPlayer.getInstance().stopPlayback();
        }

        String messageId = message.getId();
        Context context = getContext();

        //记录状态
        IMChatActivity.sConversationOpen = false;
        IMChatActivity.sPlayingMessageId = messageId;

        //若未播放，更改为已播放状态也，并通知状态回调
        boolean shouldFinish = false;
        // Only incoming, unread messages are marked read, both locally and on the server through
        // ImClient by sync id; shouldFinish records this so completion also posts
        // VoiceMsgPlayFinishEvent.
        if (!message.isSelfSend() && !message.isRead()) {
            message.setRead(true);
            updateNoReadState();
            ImClient.INSTANCE.markMessageRead(message.getSyncId());
            shouldFinish = true;
        }
        // Effectively final copy so the anonymous completion listener can capture it.
        boolean finalShouldFinish = shouldFinish;

        // This replaces any listener previously set on the shared player. On completion it clears
        // the playing id and posts a start event with an empty id, which stops the animation in
        // every view that receives it.
        AudioPlayer.getInstance().setCompleteListener(new AudioPlayer.CompleteListener() {
            @Override
            public void onComplete() {
                IMChatActivity.sPlayingMessageId = "";
                EventBus.getDefault().post(new VoiceMsgPlayStartEvent(""));

                if (finalShouldFinish) {
                    IMChatActivity.sConversationOpen = true;
                    EventBus.getDefault().post(new VoiceMsgPlayFinishEvent(messageId));
                }
            }
        });
        // The callback reports whether playback is running and drives the play-button animation.
        AudioPlayer.getInstance().play(voiceUrl, context, new AudioPlayer.PlayCallback() {
            @Override
            public void onResult(boolean playing) {
                updatePlayState(playing);
            }
        });
    }

    /**
     * Hook for subclasses, called when a message is marked read and when playback starts; it does
     * nothing here.
     */
    public void updateNoReadState() {
        //child
    }

    /**
     * The animated background is applied again on each call before starting or stopping. This
     * relies on R.drawable.c being an AnimationDrawable, otherwise the cast fails; stopping swaps
     * in the static D8 background.
     */
    public void updatePlayState(boolean isPlaying) {
        emotionPlayBtn.setBackgroundResource(R.drawable.c);
        AnimationDrawable voiceAnimation = (AnimationDrawable) emotionPlayBtn.getBackground();
        if (isPlaying) {
            voiceAnimation.start();
            updateNoReadState();
        } else {
            voiceAnimation.stop();
            emotionPlayBtn.setBackgroundResource(R.drawable.D8);
        }
    }

    @Override
    public void setData(DPMessage dpMessage) {
        super.setData(dpMessage);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Calling setVisible with restart set to true lets the drawable resume its animation after
        // the view is attached again.
        if (gifImageView != null) {
            Drawable drawable = gifImageView.getDrawable();
            if (drawable != null) {
                drawable.setVisible(true, true);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops VoiceMsgPlayStartEvent delivery to this view once it leaves the window.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the view whose message id equals the event's id animates; every other view stops, and
     * an empty id stops every view whose message id is non-empty.
     */
    public void onEvent(VoiceMsgPlayStartEvent event) {
        updatePlayState(event.getMessageId().equals(message.getId()));
    }
}

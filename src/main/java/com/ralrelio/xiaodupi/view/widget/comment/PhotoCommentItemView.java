/*
 * A comment row that adds a sized emotion or gif image, an optional voice play button and an
 * optional Lottie effect on top of the base text row. Playback state is shared by all rows through
 * the static currentPlayingId and the AudioPlayer singleton. Because of this, a row that is
 * rebound to the item now playing restarts the button animation. Each attached row is registered
 * with EventBus. It resets its button to idle when a VoiceMsgPlayFinishEvent names its item. The
 * three annotated views are filled when the base constructor calls ButterKnife.bind.
 */
package com.ralrelio.xiaodupi.view.widget.comment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.base.Comment;
import com.ralrelio.xiaodupi.model.base.VoteComment;
import com.ralrelio.xiaodupi.model.event.im.VoiceMsgPlayFinishEvent;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ClickInvoker;
import unnamed.ImageLoader;
import unnamed.GiftAnimationCache;
import unnamed.AudioPlayer;
import de.greenrobot.event.EventBus;

public class PhotoCommentItemView extends CommentItemView {
    @BindView(R.id.Z9)
    public GifImageView contentIV;
    @BindView(R.id.z7)
    public ScaleButton emotionPlayBtn;
    @BindView(R.id.Ff)
    public LottieAnimationView laEffect;
    /**
     * Item id of the voice now playing, shared by every instance; the empty string means nothing
     * is playing.
     */
    public static String currentPlayingId = "";

    public PhotoCommentItemView(Context context) {
        this(context, null);
    }

    public PhotoCommentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoCommentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static String getCurrentPlayingId() {
        return currentPlayingId;
    }

    /**
     * Returns the value just stored.
     */
    public static String setCurrentPlayingId(String currentPlayingId) {
        PhotoCommentItemView.currentPlayingId = currentPlayingId;
        return PhotoCommentItemView.currentPlayingId;
    }

    public void playVoice() {
        // The player's url slot holds an item id, not an audio address. Playback is stopped only
        // when a different item was playing before.
        if (!TextUtils.equals(AudioPlayer.getInstance().getUrl(), comment.itemId)) {
            AudioPlayer.getInstance().stopPlayback();
        }
        AudioPlayer.getInstance().setUrl(comment.itemId);
        // Captured now because the row may be rebound to another comment before the callback runs.
        final String itemId = comment.getItemId();
        Context context = getContext();
        AudioPlayer.getInstance().play(comment.entity.getVoiceUrl(), context, new AudioPlayer.PlayCallback() {
            @Override
            public void onResult(boolean isPlaying) {
                // The c drawable must be an AnimationDrawable for the cast below to succeed.
                emotionPlayBtn.setBackgroundResource(R.drawable.c);
                AnimationDrawable drawable = (AnimationDrawable) emotionPlayBtn.getBackground();
                if (isPlaying) {
                    setCurrentPlayingId(itemId);
                    // If the row now shows another comment, it keeps the idle image instead of
                    // animating for an item it no longer displays.
                    if (TextUtils.equals(itemId, comment.getItemId())) {
                        drawable.start();
                    } else {
                        emotionPlayBtn.setBackgroundResource(R.drawable.D8);
                    }

                } else {
                    // Posting before clearing lets the event carry the finished item's id, so
                    // every attached row showing that item resets its button.
                    EventBus.getDefault().post(new VoiceMsgPlayFinishEvent(getCurrentPlayingId()));
                    setCurrentPlayingId("");
                    drawable.stop();
                    emotionPlayBtn.setBackgroundResource(R.drawable.D8);
                }
            }
        });

    }

    @Override
    public int getReplyColor() {
        return getResources().getColor(R.color.q);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister on detach, so only attached rows receive finish
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers VoiceMsgPlayFinishEvent to this method by its onEvent name.
     */
    public void onEvent(VoiceMsgPlayFinishEvent event) {
        if (event.getMessageId().equals(comment.getItemId()))
            emotionPlayBtn.setBackgroundResource(R.drawable.D8);
    }

    @Override
    public void setComment(Comment comment) {
        super.setComment(comment);
        // Both views are hidden first so a reused row does not keep the image or button from a
        // comment of another type.
        contentIV.setVisibility(View.GONE);
        emotionPlayBtn.setVisibility(GONE);
        if (comment.type.equals("emotion") || comment.type.equals("gif")) {
            contentIV.setVisibility(View.VISIBLE);
            LayoutParams params = (LayoutParams) contentIV.getLayoutParams();
            // Example: an entity of 200 by 100 gives a ratio of 2, so the width is the d dimension
            // and the height is half of it. An entity of 100 by 200 gives 0.5, so the height is d
            // and the width is half of d.
            float radio = (float) comment.entity.getWidth() / comment.entity.getHeight();
            if (radio > 1) {
                params.width = getResources().getDimensionPixelSize(R.dimen.d);
                params.height = (int) (params.width / radio);
            } else if (radio < 1) {
                params.height = getResources().getDimensionPixelSize(R.dimen.d);
                params.width = (int) (params.height * radio);
            } else {
                params.width = getResources().getDimensionPixelSize(R.dimen.d);
                params.height = getResources().getDimensionPixelSize(R.dimen.d);
            }
            contentIV.setLayoutParams(params);
            // The text view is hidden only when there is neither text nor a reply prefix to show.
            if (TextUtils.isEmpty(comment.content) && !comment.hasToUser()) {
                contentView.setVisibility(GONE);
            }
            ImageLoader.with(getContext()).load(comment.emotionInfo.getUrl()).placeholder(R.drawable.h1).into(contentIV);
            // The click handler and the visible button appear only when the entity has a voice
            // url.
            if (!TextUtils.isEmpty(comment.entity.getVoiceUrl())) {
                emotionPlayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickInvoker.onClick(v)) return;
                        playVoice();
                    }
                });
                emotionPlayBtn.setVisibility(VISIBLE);
            }

            // Restores the running animation when this row is rebound to the item that is still
            // playing.
            if (!TextUtils.isEmpty(currentPlayingId) && currentPlayingId.equals(comment.getItemId())) {
                emotionPlayBtn.setBackgroundResource(R.drawable.c);
                AnimationDrawable drawable = (AnimationDrawable) emotionPlayBtn
                        .getBackground();
                drawable.start();
            } else {
                emotionPlayBtn.setBackgroundResource(R.drawable.D8);
            }
        }

        if (!TextUtils.isEmpty(comment.effectUrl)) {
            GiftAnimationCache.getInstance().loadJson(comment.effectUrl, new GiftAnimationCache.LoadCallback() {
                @Override
                public void onLoaded(String key, String value) {
                    // The key check drops results for an effect url this row no longer shows after
                    // being rebound.
                    if (!TextUtils.isEmpty(value) && TextUtils.equals(key, PhotoCommentItemView.this.comment.effectUrl)) {
                        GiftAnimationCache.getInstance().setLottieAnimation(laEffect, value, true, true);
                    }
                }
            });
        } else {
            // Clears any effect left from a previous comment on a reused row.
            laEffect.cancelAnimation();
            laEffect.setImageDrawable(null);
        }
    }

    @Override
    public void setComment(VoteComment comment) {
        super.setComment(comment);
        contentView.setVisibility(VISIBLE);
        contentIV.setVisibility(GONE);
        emotionPlayBtn.setVisibility(GONE);

    }
}

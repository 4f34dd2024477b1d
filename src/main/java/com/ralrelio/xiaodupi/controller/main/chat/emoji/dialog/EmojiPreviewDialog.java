/*
 * Preview-only emoji dialog that shows an image, a name and an optional voice, with no purchase
 * action. setCustomEmoticon converts a CustomEmoticonEntity into a fresh EmojiInfo and then calls
 * refreshView. refreshView loads the image once, shows the name, and auto-plays the voice when a
 * URL is present. AudioPlayer's callback drives the voice button animation, and dismiss stops
 * playback and restores the static icon.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

import unnamed.BaseBindingDialog;
import unnamed.DialogEmojiPreviewBinding;
import kotlin.jvm.functions.Function1;
import unnamed.ImageLoader;
import unnamed.AudioPlayer;

public class EmojiPreviewDialog extends BaseBindingDialog<DialogEmojiPreviewBinding> {
   public EmojiInfo emojiInfo;
   /**
    * This holds the first loaded image URL. While it is set, refreshView skips loading the image.
    */
   public String imageUrl;

   public EmojiPreviewDialog(Context context) {
      super(context, R.style.DialogTheme);
   }

   public Function1<LayoutInflater, DialogEmojiPreviewBinding> getBindingInflater() {
      return DialogEmojiPreviewBinding::inflate;
   }

   public void dismiss() {
      // Playback stops before closing, so audio does not outlive the dialog.
      AudioPlayer.getInstance().stopPlayback();
      this.getBinding().voiceButton.setBackgroundResource(R.drawable.icon_voice);
      super.dismiss();
   }

   public void playVoice() {
      Context context = this.getContext();
      // The player's playing-state callback starts or stops the button animation.
      AudioPlayer.getInstance().play(this.emojiInfo.getVoiceUrl(), context, (playing) -> {
         this.updateVoiceAnimation(playing);
      });
   }

   private void updateVoiceAnimation(boolean playing) {
      // The animated background is set again first, so the cast still works after a stop has
      // restored the static icon.
      this.getBinding().voiceButton.setBackgroundResource(R.drawable.anim_voice_playing);
      AnimationDrawable frameAnimation = (AnimationDrawable)this.getBinding().voiceButton.getBackground();
      if (playing) {
         frameAnimation.start();
      } else {
         frameAnimation.stop();
         this.getBinding().voiceButton.setBackgroundResource(R.drawable.icon_voice);
      }

   }

   public void closeDialog() {
      this.dismiss();
   }

   public final void refreshView() {
      if (TextUtils.isEmpty(this.imageUrl)) {
         this.imageUrl = this.emojiInfo.getUrl();
         // No size override is applied here, so the image loads at the loader's default size.
         ImageLoader.with(this.getContext()).load(this.imageUrl).placeholder(R.drawable.emoji_placeholder).into(this.getBinding().image);
      }

      if (!TextUtils.isEmpty(this.emojiInfo.getVoiceUrl())) {
         this.getBinding().voiceButton.setVisibility(View.VISIBLE);
         // The animation starts at once, and then playVoice's callback takes over its state.
         this.getBinding().voiceButton.setBackgroundResource(R.drawable.anim_voice_playing);
         ((AnimationDrawable)this.getBinding().voiceButton.getBackground()).start();
         this.playVoice();
      } else {
         this.getBinding().voiceButton.setVisibility(View.GONE);
      }

      this.getBinding().nameText.setText(this.emojiInfo.getName());
      this.getBinding().nameText.setVisibility(View.VISIBLE);
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setCanceledOnTouchOutside(true);
      this.getBinding().backButton.setOnClickListener((view) -> {
         this.onBackClick(view);
      });
      // The empty listener consumes taps on the content so they do not reach the views beneath it.
      this.getBinding().contentView.setOnClickListener((v) -> {
      });
      this.getBinding().dismissButton.setOnClickListener((view) -> {
         this.onDismissClick(view);
      });
      this.getBinding().voiceButton.setOnClickListener((view) -> {
         this.onVoiceClick(view);
      });
   }

   private void onBackClick(View view) {
      this.dismiss();
   }

   private void onDismissClick(View view) {
      this.closeDialog();
   }

   private void onVoiceClick(View view) {
      this.playVoice();
   }

   /**
    * Builds an EmojiInfo from the emoticon. The price becomes a string, and the URL is taken from
    * the emoticon's icon URI.
    */
   public void setCustomEmoticon(CustomEmoticonEntity emoticon) {
      // The icon URI becomes the url that refreshView loads, unless imageUrl is already set from
      // an earlier call. A price of 5 becomes "5".
      EmojiInfo info = new EmojiInfo();
      info.setName(emoticon.getName());
      info.setUrl(emoticon.getIconUri());
      info.setPrice(String.valueOf(emoticon.getPrice()));
      info.setVoiceUrl(emoticon.getVoiceUrl());
      info.setDuration(emoticon.getDuration());
      this.emojiInfo = info;
      this.refreshView();
   }
}

/*
 * Purchase dialog for one emoji. setEmojiInfo stores the info and at once runs refreshView, which
 * loads the image once, auto-plays the voice when there is one, and shows the name and sold count.
 * refreshView also seeds the purchased flag from isUserEmotion and styles the buy button to match.
 * buyEmoji asks EmojiManager to purchase only while purchased is false. On success it flips the
 * flag, restyles the button, notifies the PurchaseCallback and reports a stat. Voice playback goes
 * through the shared AudioPlayer, whose callback drives the button animation, and dismiss stops
 * playback.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

import unnamed.BaseBindingDialog;
import unnamed.DialogEmojiNoBuyBinding;
import unnamed.EmojiManager;
import kotlin.jvm.functions.Function1;
import unnamed.ImageLoader;
import unnamed.StatsManager;
import unnamed.ToastHelper;
import unnamed.AudioPlayer;

public class EmojiNoBuyDialog extends BaseBindingDialog<DialogEmojiNoBuyBinding> {
   public EmojiInfo emojiInfo;
   /**
    * This flag guards buyEmoji. refreshView overwrites it from isUserEmotion, and a successful
    * purchase sets it to true.
    */
   public boolean purchased = false;
   public PurchaseCallback callback;
   /**
    * The field is set on the first refreshView. While it is non-empty, later refreshView calls
    * skip loading the image.
    */
   public String imageUrl;

   public EmojiNoBuyDialog(Context context) {
      super(context, R.style.DialogTheme);
   }

   public void setEmojiInfo(EmojiInfo emojiInfo) {
      // refreshView runs immediately and dereferences the info, so it must not be null.
      this.emojiInfo = emojiInfo;
      this.refreshView();
   }

   public void setCallback(PurchaseCallback callback) {
      this.callback = callback;
   }

   public final void updateBuyButton(boolean purchased) {
      if (purchased) {
         this.getBinding().buyButton.setBackgroundResource(R.drawable.bg_btn_owned);
         this.getBinding().buyButton.setText(this.getContext().getString(R.string.emoji_owned));
         this.getBinding().buyButton.setTextColor(Color.parseColor("#FFBC13"));
      } else {
         this.getBinding().buyButton.setBackgroundResource(R.drawable.bg_btn_buy);
         this.getBinding().buyButton.setText(this.getContext().getString(R.string.emoji_buy));
         // -1 is the color int 0xFFFFFFFF, which is opaque white.
         this.getBinding().buyButton.setTextColor(-1);
      }

   }

   public Function1<LayoutInflater, DialogEmojiNoBuyBinding> getBindingInflater() {
      return DialogEmojiNoBuyBinding::inflate;
   }

   public void dismiss() {
      // The shared player is stopped and the static icon restored before dismissing, so the voice
      // does not keep playing after the dialog closes.
      AudioPlayer.getInstance().stopPlayback();
      this.getBinding().voiceButton.setBackgroundResource(R.drawable.icon_voice);
      super.dismiss();
   }

   public void buyEmoji() {
      // The purchase call runs only while purchased is false. The flag changes only after a
      // successful response.
      if (!this.purchased) {
         EmojiManager.getInstance().purchase(this.emojiInfo, new BaseHTTPClient.ResponseListener() {
            public void onResult(Object response, BaseHTTPClient.ApiError error) {
               if (error == null) {
                  EmojiNoBuyDialog.this.purchased = true;
                  EmojiNoBuyDialog.this.updateBuyButton(true);
                  if (EmojiNoBuyDialog.this.callback != null) {
                     EmojiNoBuyDialog.this.callback.onPurchased();
                  }

                  // The stat is reported only on success, after the callback.
                  StatsManager.INSTANCE.reportPurchase();
               } else if (error.code > 3) {
                  ToastHelper.INSTANCE.show(EmojiNoBuyDialog.this.getContext(), error.getMessage());
               }

            }
         });
      }
   }

   public void playVoice() {
      Context context = this.getContext();
      // The player calls back with its playing state, which starts or stops the button animation.
      AudioPlayer.getInstance().play(this.emojiInfo.getVoiceUrl(), context, (playing) -> {
         this.playVoiceAnimation(playing);
      });
   }

   private void playVoiceAnimation(boolean playing) {
      // The animated background is set again before the cast. A stop restores the static icon, so
      // without this the next cast would not get an AnimationDrawable.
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
         // The image request is sized to the emoji's own width and height.
         ImageLoader.with(this.getContext()).load(this.imageUrl).placeholder(R.drawable.emoji_placeholder).override(this.emojiInfo.getWidth(), this.emojiInfo.getHeight()).into(this.getBinding().image);
      }

      if (!TextUtils.isEmpty(this.emojiInfo.getVoiceUrl())) {
         this.getBinding().voiceButton.setVisibility(View.VISIBLE);
         // Any current playback is stopped before the animation starts and the voice plays again.
         // Each refresh with a voice URL auto-plays it.
         AudioPlayer.getInstance().stopPlayback();
         this.getBinding().voiceButton.setBackgroundResource(R.drawable.anim_voice_playing);
         ((AnimationDrawable)this.getBinding().voiceButton.getBackground()).start();
         this.playVoice();
      } else {
         this.getBinding().voiceButton.setVisibility(View.GONE);
      }

      this.getBinding().nameText.setText(this.emojiInfo.getName());
      this.getBinding().nameText.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(this.emojiInfo.getSoldNum())) {
         // For example, a sold count of "35" shows the label followed by " 35". An empty count
         // hides the line.
         this.getBinding().soldText.setText(this.getContext().getString(R.string.emoji_sold_count) + " " + this.emojiInfo.getSoldNum());
         this.getBinding().soldText.setVisibility(View.VISIBLE);
      } else {
         this.getBinding().soldText.setVisibility(View.GONE);
      }

      // The server's ownership flag replaces any earlier local purchased state.
      this.purchased = this.emojiInfo.isUserEmotion();
      this.updateBuyButton(this.purchased);
      this.getBinding().buyButton.setVisibility(View.VISIBLE);
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setCanceledOnTouchOutside(true);
      this.getBinding().backButton.setOnClickListener((view) -> {
         this.onBackClick(view);
      });
      // The empty listener makes contentView clickable, so taps on the content are consumed and do
      // not reach the views beneath it.
      this.getBinding().contentView.setOnClickListener((v) -> {
      });
      this.getBinding().buyButton.setOnClickListener((view) -> {
         this.onBuyClick(view);
      });
      this.getBinding().closeButton.setOnClickListener((view) -> {
         this.onCloseButtonClick(view);
      });
      this.getBinding().voiceButton.setOnClickListener((view) -> {
         this.onVoiceClick(view);
      });
   }

   private void onBackClick(View view) {
      this.dismiss();
   }

   private void onBuyClick(View view) {
      this.buyEmoji();
   }

   private void onCloseButtonClick(View view) {
      this.closeDialog();
   }

   private void onVoiceClick(View view) {
      this.playVoice();
   }

   /**
    * Implementations are called only after a purchase succeeds.
    */
   public interface PurchaseCallback {
      void onPurchased();
   }
}

/*
 * Assigns ExpressEmojiItemView's image and name fields from the source view and clears them again
 * in unbind.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;

public class ExpressEmojiItemView_ViewBinding implements Unbinder {
  public ExpressEmojiItemView target;

  public ExpressEmojiItemView_ViewBinding(ExpressEmojiItemView target, View source) {
    this.target = target;

    // Throws when either id is missing or its view has the wrong type.
    target.emojiRoundImg = Utils.findRequiredViewAsType(source, R.id.emoji_roundImg, "field 'emojiRoundImg'", RoundedImageView.class);
    target.emojiName = Utils.findRequiredViewAsType(source, R.id.emoji_name, "field 'emojiName'", MagicTextView.class);
  }

  @Override
  public void unbind() {
    ExpressEmojiItemView target = this.target;
    // target is nulled before the fields are, so a repeated unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiRoundImg = null;
    target.emojiName = null;
  }
}

/*
 * Binds ExpressEmojiPreviewView's GIF view by id and clears the field on unbind; a second unbind
 * throws because target is already null.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import pl.droidsonroids.gif.GifImageView;

public class ExpressEmojiPreviewView_ViewBinding implements Unbinder {
  public ExpressEmojiPreviewView target;

  public ExpressEmojiPreviewView_ViewBinding(ExpressEmojiPreviewView target, View source) {
    this.target = target;

    target.gifImg = Utils.findRequiredViewAsType(source, R.id.gif_img, "field 'gifImg'", GifImageView.class);
  }

  @Override
  public void unbind() {
    ExpressEmojiPreviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImg = null;
  }
}

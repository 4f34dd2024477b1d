/*
 * Binds rvEmoticonsPreview and maxWidthLayout of an EmoticonsPreviewListView by id from its
 * inflated content, and clears them on unbind.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.keyboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.MaxWidthLayout;

public class EmoticonsPreviewListView_ViewBinding implements Unbinder {
  public EmoticonsPreviewListView target;

  public EmoticonsPreviewListView_ViewBinding(EmoticonsPreviewListView target, View source) {
    this.target = target;

    // If either id is missing or holds another view type, findRequiredViewAsType throws, so the
    // list view fails during construction.
    target.rvEmoticonsPreview = Utils.findRequiredViewAsType(source, R.id.rv_emoticons_preview, "field 'rvEmoticonsPreview'", RecyclerView.class);
    target.maxWidthLayout = Utils.findRequiredViewAsType(source, R.id.max_width_layout, "field 'maxWidthLayout'", MaxWidthLayout.class);
  }

  @Override
  public void unbind() {
    EmoticonsPreviewListView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEmoticonsPreview = null;
    target.maxWidthLayout = null;
  }
}

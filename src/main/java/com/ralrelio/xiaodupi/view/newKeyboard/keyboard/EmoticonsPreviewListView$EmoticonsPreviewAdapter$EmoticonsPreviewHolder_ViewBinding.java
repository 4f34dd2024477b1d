/*
 * Binds the two views of an EmoticonsPreviewHolder by id from its item view, and clears them again
 * on unbind.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.keyboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundImageView;

public class EmoticonsPreviewListView$EmoticonsPreviewAdapter$EmoticonsPreviewHolder_ViewBinding implements Unbinder {
  public EmoticonsPreviewListView.EmoticonsPreviewAdapter.EmoticonsPreviewHolder target;

  public EmoticonsPreviewListView$EmoticonsPreviewAdapter$EmoticonsPreviewHolder_ViewBinding(EmoticonsPreviewListView.EmoticonsPreviewAdapter.EmoticonsPreviewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or holds
    // another view type, so a layout missing either view breaks binding at once.
    target.gifPreview = Utils.findRequiredViewAsType(source, R.id.gif_preview, "field 'gifPreview'", XdpRoundImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmoticonsPreviewListView.EmoticonsPreviewAdapter.EmoticonsPreviewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifPreview = null;
    target.ivVoice = null;
  }
}

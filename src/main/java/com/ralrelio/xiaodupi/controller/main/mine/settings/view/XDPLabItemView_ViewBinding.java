/*
 * Looks up the tile's three images by id from the source view into the target's fields, and sets
 * them to null on unbind so the tile no longer holds them.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class XDPLabItemView_ViewBinding implements Unbinder {
  public XDPLabItemView target;

  public XDPLabItemView_ViewBinding(XDPLabItemView target, View source) {
    this.target = target;

    target.selectBoxIv = Utils.findRequiredViewAsType(source, R.id.select_box_iv, "field 'selectBoxIv'", ImageView.class);
    // The field named content is bound to the content_iv id.
    target.content = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'content'", ImageView.class);
    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    XDPLabItemView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBoxIv = null;
    target.content = null;
    target.selectedIv = null;
  }
}

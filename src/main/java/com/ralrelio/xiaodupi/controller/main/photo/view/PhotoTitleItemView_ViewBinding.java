/*
 * Binds PhotoTitleItemView's cursor and title image, both required, and sets them back to null on
 * unbind. Unbinding a second time throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class PhotoTitleItemView_ViewBinding implements Unbinder {
  public PhotoTitleItemView target;

  public PhotoTitleItemView_ViewBinding(PhotoTitleItemView target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the view is missing or is not an ImageView.
    target.cursor = Utils.findRequiredViewAsType(source, R.id.O6, "field 'cursor'", ImageView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.sr, "field 'titleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoTitleItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cursor = null;
    target.titleImg = null;
  }
}

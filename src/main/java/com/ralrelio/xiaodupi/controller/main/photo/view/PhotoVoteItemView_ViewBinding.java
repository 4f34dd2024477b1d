/*
 * Binds the single required avatar view of PhotoVoteItemView and sets it back to null on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;

public class PhotoVoteItemView_ViewBinding implements Unbinder {
  public PhotoVoteItemView target;

  public PhotoVoteItemView_ViewBinding(PhotoVoteItemView target, View source) {
    this.target = target;

    // Binding fails here if the layout has no such view or if the view is not a RoundedAvatarView.
    target.roundedAvatarView = Utils.findRequiredViewAsType(source, R.id.Gm, "field 'roundedAvatarView'", RoundedAvatarView.class);
  }

  @Override
  public void unbind() {
    PhotoVoteItemView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundedAvatarView = null;
  }
}

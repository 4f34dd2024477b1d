/*
 * ButterKnife binder that sets placeholderBottom on the target from source and clears it in
 * unbind. A second unbind throws IllegalStateException because target is nulled by the first.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class PlaceholderFriendView_ViewBinding implements Unbinder {
  public PlaceholderFriendView target;

  public PlaceholderFriendView_ViewBinding(PlaceholderFriendView target, View source) {
    this.target = target;

    // Throws if source has no view with this id.
    target.placeholderBottom = Utils.findRequiredView(source, R.id.hj, "field 'placeholderBottom'");
  }

  @Override
  public void unbind() {
    PlaceholderFriendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholderBottom = null;
  }
}

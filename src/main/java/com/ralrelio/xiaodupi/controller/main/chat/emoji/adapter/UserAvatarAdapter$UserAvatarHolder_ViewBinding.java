/*
 * Binds the view with id avatar into a UserAvatarHolder's avatarView. unbind clears that field and
 * throws if it is called a second time.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;

public class UserAvatarAdapter$UserAvatarHolder_ViewBinding implements Unbinder {
  public UserAvatarAdapter.UserAvatarHolder target;

  public UserAvatarAdapter$UserAvatarHolder_ViewBinding(UserAvatarAdapter.UserAvatarHolder target,
      View source) {
    this.target = target;

    // This throws if the view is missing or is not a RoundedAvatarView.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", RoundedAvatarView.class);
  }

  @Override
  public void unbind() {
    UserAvatarAdapter.UserAvatarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
  }
}

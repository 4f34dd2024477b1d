/*
 * Butter Knife binding that looks up the avatar-update view on top of the base item bindings and
 * clears it again on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.view.View;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.contentView.AvatarUpdateView;

public class PhotoAvatarUpdateItemView_ViewBinding extends PhotoBaseItemView_ViewBinding {
  public PhotoAvatarUpdateItemView avatarTarget;

  public PhotoAvatarUpdateItemView_ViewBinding(PhotoAvatarUpdateItemView avatarTarget, View source) {
    super(avatarTarget, source);

    this.avatarTarget = avatarTarget;

    avatarTarget.avatarUpdateView = Utils.findRequiredViewAsType(source, R.id.eB, "field 'avatarUpdateView'", AvatarUpdateView.class);
  }

  @Override
  public void unbind() {
    PhotoAvatarUpdateItemView avatarTarget = this.avatarTarget;
    // A second unbind throws here; this class clears its own field before the base unbind releases
    // the shared views and click listeners.
    if (avatarTarget == null) throw new IllegalStateException("Bindings already cleared.");
    this.avatarTarget = null;

    avatarTarget.avatarUpdateView = null;

    super.unbind();
  }
}

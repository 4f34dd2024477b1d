/*
 * Extends the parent binding: it fills ChatRecommendFriendBaseView's avatar, name, constellation
 * and content fields, and sends long presses on the content layout to longClickAvatar. unbind
 * clears these fields and removes the long-press listener, then calls the parent unbind to release
 * the fields the parent bound.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class ChatRecommendFriendBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
  /**
   * Separate from the parent's target field, so each level detects its own repeated unbind.
   */
  public ChatRecommendFriendBaseView target;

  public View viewContentLayout;

  public ChatRecommendFriendBaseView_ViewBinding(ChatRecommendFriendBaseView target,
      View source) {
    // The parent binds its own fields before this level looks up its views.
    super(target, source);

    this.target = target;

    View view;
    target.userHeadIV = Utils.findRequiredViewAsType(source, R.id.Ty, "field 'userHeadIV'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.ai, "field 'tvUserName'", VipNameView.class);
    target.constellationIV = Utils.findRequiredViewAsType(source, R.id.dd, "field 'constellationIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.B6, "field 'contentLayout' and method 'longClickAvatar'");
    target.contentLayout = Utils.castView(view, R.id.B6, "field 'contentLayout'", RelativeLayout.class);
    viewContentLayout = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.longClickAvatar();
      }
    });
  }

  @Override
  public void unbind() {
    ChatRecommendFriendBaseView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.userHeadIV = null;
    target.tvUserName = null;
    target.constellationIV = null;
    target.contentLayout = null;

    viewContentLayout.setOnLongClickListener(null);
    viewContentLayout = null;

    // Called last, after this level's fields are cleared; the parent then checks and clears its
    // own target field.
    super.unbind();
  }
}

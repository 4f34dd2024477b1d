/*
 * Extends the base voice binding with the left bubble's name view, role text, message container
 * and unread dot, looked up after the parent binding has filled the shared fields.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class ChatVoiceLeftView_ViewBinding extends ChatVoiceBaseView_ViewBinding {
  /**
   * Kept apart from the parent's target field; each level checks and clears its own copy in
   * unbind.
   */
  public ChatVoiceLeftView target;

  public ChatVoiceLeftView_ViewBinding(ChatVoiceLeftView target, View source) {
    super(target, source);

    this.target = target;

    target.groupMemberName = Utils.findRequiredViewAsType(source, R.id.vip_name_view, "field 'groupMemberName'", VipNameView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.noReadView = Utils.findRequiredViewAsType(source, R.id.img_no_read, "field 'noReadView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatVoiceLeftView target = this.target;
    // Checked before the parent's unbind runs, so a repeated unbind throws here first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupMemberName = null;
    target.tvRole = null;
    target.rlMessage = null;
    target.noReadView = null;

    // The parent unbind runs last, after this class has nulled its own four fields.
    super.unbind();
  }
}

/*
 * Attaches ChatSystemView.tvContent to its TextView by id when constructed and nulls it in unbind.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatSystemView_ViewBinding implements Unbinder {
  public ChatSystemView target;

  public ChatSystemView_ViewBinding(ChatSystemView target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ss, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatSystemView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field, so a repeated unbind throws.
    this.target = null;

    target.tvContent = null;
  }
}

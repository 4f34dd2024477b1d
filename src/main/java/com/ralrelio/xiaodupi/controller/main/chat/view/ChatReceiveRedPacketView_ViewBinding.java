/*
 * Binds ChatReceiveRedPacketView's contentText and tvExtra by id in the constructor and nulls both
 * in unbind, which may be called only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatReceiveRedPacketView_ViewBinding implements Unbinder {
  public ChatReceiveRedPacketView target;

  public ChatReceiveRedPacketView_ViewBinding(ChatReceiveRedPacketView target, View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.C6, "field 'contentText'", TextView.class);
    // Each lookup throws when its id is missing from source or the view is not a TextView.
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.cw, "field 'tvExtra'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatReceiveRedPacketView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.contentText = null;
    target.tvExtra = null;
  }
}

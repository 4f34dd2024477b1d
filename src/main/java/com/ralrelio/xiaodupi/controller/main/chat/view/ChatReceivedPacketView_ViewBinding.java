/*
 * Connects ChatReceivedPacketView.contentText to its TextView by id when constructed and clears it
 * in unbind; a second unbind throws.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatReceivedPacketView_ViewBinding implements Unbinder {
  public ChatReceivedPacketView target;

  public ChatReceivedPacketView_ViewBinding(ChatReceivedPacketView target, View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.z6, "field 'contentText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatReceivedPacketView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference stops this binder from holding on to the view.
    this.target = null;

    target.contentText = null;
  }
}

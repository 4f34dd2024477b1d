/*
 * Binds ChatRecallMessageView.timeText by id when constructed and clears it in unbind; unbind
 * works once, and a second call throws.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatRecallMessageView_ViewBinding implements Unbinder {
  public ChatRecallMessageView target;

  public ChatRecallMessageView_ViewBinding(ChatRecallMessageView target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TextView.
    target.timeText = Utils.findRequiredViewAsType(source, R.id.C6, "field 'timeText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRecallMessageView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.timeText = null;
  }
}

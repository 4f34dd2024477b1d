/*
 * Binds NewMessageView's two text views from the source hierarchy and clears them on unbind. There
 * are no click listeners. Both ids must exist as TextViews or the lookups throw. Unbind works
 * once; a repeat call throws.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class NewMessageView_ViewBinding implements Unbinder {
  public NewMessageView target;

  public NewMessageView_ViewBinding(NewMessageView target, View source) {
    this.target = target;

    target.numText = Utils.findRequiredViewAsType(source, R.id.mi, "field 'numText'", TextView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.ar, "field 'messageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMessageView target = this.target;
    // Nulling target before clearing the fields is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numText = null;
    target.messageTitle = null;
  }
}

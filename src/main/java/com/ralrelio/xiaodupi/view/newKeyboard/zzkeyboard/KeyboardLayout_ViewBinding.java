/*
 * Connects a KeyboardLayout to its views: the constructor looks up the keyboard view and bottom
 * panel in source by id and type, failing if either is absent, and unbind clears both fields.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class KeyboardLayout_ViewBinding implements Unbinder {
  public KeyboardLayout target;

  public KeyboardLayout_ViewBinding(KeyboardLayout target, View source) {
    this.target = target;

    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.wf, "field 'viewKeyboard'", NewKeyboardView.class);
    target.keyboardBottomPanel = Utils.findRequiredViewAsType(source, R.id.tf, "field 'keyboardBottomPanel'", KeyboardBottomPanel.class);
  }

  @Override
  public void unbind() {
    KeyboardLayout target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewKeyboard = null;
    target.keyboardBottomPanel = null;
  }
}

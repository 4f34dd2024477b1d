/*
 * Fills NetworkErrorView's image and text fields from a source view, and clears them again on
 * unbind.
 */
package com.ralrelio.component.base.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.R;

public class NetworkErrorView_ViewBinding implements Unbinder {
  public NetworkErrorView target;

  public NetworkErrorView_ViewBinding(NetworkErrorView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'errorImg'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NetworkErrorView target = this.target;
    // Clearing target first means a second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorImg = null;
    target.errorTextView = null;
  }
}

/*
 * Binds PublishFuncButton's inner ScaleButton and its disable overlay, both required, and clears
 * them on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

public class PublishFuncButton_ViewBinding implements Unbinder {
  public PublishFuncButton target;

  public PublishFuncButton_ViewBinding(PublishFuncButton target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails binding with an IllegalStateException that
    // names the field.
    target.btnFunc = Utils.findRequiredViewAsType(source, R.id.J2, "field 'btnFunc'", ScaleButton.class);
    target.ivDisable = Utils.findRequiredViewAsType(source, R.id.rd, "field 'ivDisable'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishFuncButton target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFunc = null;
    target.ivDisable = null;
  }
}

/*
 * Binds CommonDialogFragment's text and image fields and attaches click listeners to the cancel
 * and affirm buttons that call clickCancel and clickAffirm. The button views are kept in fields so
 * that unbind can detach those listeners. After unbind the dialog's view fields are null and
 * target is cleared.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class CommonDialogFragment_ViewBinding implements Unbinder {
  public CommonDialogFragment target;

  /**
   * Kept only so unbind can remove the listener set on this button.
   */
  public View cancelView;

  public View affirmView;

  /**
   * target is final so the anonymous listeners below can capture it. They call that captured
   * reference, not this.target, so clearing this.target alone would not stop them, which is why
   * unbind also removes the listeners.
   */
  public CommonDialogFragment_ViewBinding(final CommonDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    target.ivDialogImg = Utils.findRequiredViewAsType(source, R.id.iv_dialog_img, "field 'ivDialogImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // A click is dropped when ClickInvoker reports it as repeated, on top of
        // DebouncingOnClickListener's own filtering.
        if(ClickInvoker.onClick(clicked)) return;
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_affirm, "method 'clickAffirm'");
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Same repeat check as the cancel button before the affirm handler runs.
        if(ClickInvoker.onClick(clicked)) return;
        target.clickAffirm();
      }
    });
  }

  @Override
  public void unbind() {
    CommonDialogFragment target = this.target;
    // target doubles as the bound flag; a second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogContent = null;
    target.ivDialogImg = null;

    // Removing the listeners stops later clicks from reaching the dialog's listener field once the
    // views are released.
    cancelView.setOnClickListener(null);
    cancelView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}

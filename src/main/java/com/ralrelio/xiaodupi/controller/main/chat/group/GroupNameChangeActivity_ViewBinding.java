/*
 * Binds the name field, the clear icon and the confirm button to the activity. Taps on the two
 * buttons go through ButterKnife's debouncing listener to clearBtnClick and rightBtnClick, unless
 * ClickInvoker.onClick returns true. unbind nulls the three fields, removes both listeners and
 * fails if it runs twice.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class GroupNameChangeActivity_ViewBinding implements Unbinder {
  public GroupNameChangeActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  public View clearNameView;

  public View confirmView;

  public GroupNameChangeActivity_ViewBinding(final GroupNameChangeActivity target, View source) {
    this.target = target;

    target.groupNameET = Utils.findRequiredViewAsType(source, R.id.b8, "field 'groupNameET'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.Tc, "field 'clearNameIV' and method 'clearBtnClick'");
    // castView checks that the found view is an ImageView and throws otherwise.
    target.clearNameIV = Utils.castView(view, R.id.Tc, "field 'clearNameIV'", ImageView.class);
    clearNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         if (ClickInvoker.onClick(v)) {
           return;
         }
        target.clearBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.x6, "field 'confirmBtn' and method 'rightBtnClick'");
    target.confirmBtn = Utils.castView(view, R.id.x6, "field 'confirmBtn'", ScaleButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
         if (ClickInvoker.onClick(v)) {
           return;
         }
        target.rightBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupNameChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameET = null;
    target.clearNameIV = null;
    target.confirmBtn = null;

    // Removing the listeners drops the anonymous classes' captured references to target.
    clearNameView.setOnClickListener(null);
    clearNameView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

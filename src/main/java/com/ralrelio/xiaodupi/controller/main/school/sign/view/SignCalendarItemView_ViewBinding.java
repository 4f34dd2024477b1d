/*
 * Binding for the calendar cell, reached through ButterKnife.bind in the cell's constructor. It
 * finds six child views by id in source and assigns them to the cell's public fields;
 * findRequiredViewAsType throws if a view is missing or of the wrong type. unbind sets all six
 * fields to null.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;

public class SignCalendarItemView_ViewBinding implements Unbinder {
  public SignCalendarItemView target;

  public SignCalendarItemView_ViewBinding(SignCalendarItemView target, View source) {
    this.target = target;

    target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.Ov, "field 'tvDayNumber'", MagicTextView.class);
    target.goldImg = Utils.findRequiredViewAsType(source, R.id.s9, "field 'goldImg'", ImageView.class);
    target.goldText = Utils.findRequiredViewAsType(source, R.id.t9, "field 'goldText'", MagicTextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.dm, "field 'rlRoot'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.pl, "field 'rlContent'", RelativeLayout.class);
    target.checkedImg = Utils.findRequiredViewAsType(source, R.id.X3, "field 'checkedImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignCalendarItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the null check instead of clearing
    // again.
    this.target = null;

    target.tvDayNumber = null;
    target.goldImg = null;
    target.goldText = null;
    target.rlRoot = null;
    target.rlContent = null;
    target.checkedImg = null;
  }
}

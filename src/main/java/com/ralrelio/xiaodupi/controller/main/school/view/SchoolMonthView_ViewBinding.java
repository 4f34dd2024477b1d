/*
 * Looks up the month view's title and grid inside source and stores them in the target's fields;
 * unbind clears those fields again.
 */
package com.ralrelio.xiaodupi.controller.main.school.view;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class SchoolMonthView_ViewBinding implements Unbinder {
  public SchoolMonthView target;

  public SchoolMonthView_ViewBinding(SchoolMonthView target, View source) {
    this.target = target;

    // The view is required, and the description string names the field in the error raised when
    // the view is missing or has another type.
    target.monthTitle = Utils.findRequiredViewAsType(source, R.id.month_title, "field 'monthTitle'", TextView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
  }

  @Override
  public void unbind() {
    SchoolMonthView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTitle = null;
    target.gridLayout = null;
  }
}

/*
 * Binds the six child views of a GradeView by id while its constructor runs, and nulls them on
 * unbind, throwing if unbind runs twice.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class GradeView_ViewBinding implements Unbinder {
  public GradeView target;

  public GradeView_ViewBinding(GradeView target, View source) {
    this.target = target;

    // The constructor reads goodImg, progressLayout and progressImg right after bind, and the
    // posted Runnable uses rootView. These lookups must therefore succeed first; a missing id
    // throws here instead of causing a null dereference later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.Dm, "field 'rootView'", RelativeLayout.class);
    target.progressImg = Utils.findRequiredViewAsType(source, R.id.rj, "field 'progressImg'", ImageView.class);
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.u9, "field 'goodImg'", ImageView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.sj, "field 'progressLayout'", RelativeLayout.class);
    target.gradeText = Utils.findRequiredViewAsType(source, R.id.v9, "field 'gradeText'", TextView.class);
    target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.yD, "field 'wholeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated call hits the exception instead of clearing twice.
    GradeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.progressImg = null;
    target.goodImg = null;
    target.progressLayout = null;
    target.gradeText = null;
    target.wholeLayout = null;
  }
}

/*
 * Assigns the fields of a PhotoShareBoardContentView from views found in source by id, and clears
 * them again in unbind. No listeners are attached. Every lookup is required, so a missing view or
 * one of the wrong type throws IllegalStateException naming the field.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class PhotoShareBoardContentView_ViewBinding implements Unbinder {
  public PhotoShareBoardContentView target;

  public PhotoShareBoardContentView_ViewBinding(PhotoShareBoardContentView target, View source) {
    this.target = target;

    target.tvSingleBoardTitle = Utils.findRequiredViewAsType(source, R.id.fy, "field 'tvSingleBoardTitle'", TextView.class);
    target.tvBoard1Title = Utils.findRequiredViewAsType(source, R.id.nv, "field 'tvBoard1Title'", TextView.class);
    target.tvBoard2Title = Utils.findRequiredViewAsType(source, R.id.qv, "field 'tvBoard2Title'", TextView.class);
    // The three board backgrounds are taken as plain View, so no type check is made for them.
    target.viewBoard = Utils.findRequiredView(source, R.id.gB, "field 'viewBoard'");
    target.viewBoard1 = Utils.findRequiredView(source, R.id.hB, "field 'viewBoard1'");
    target.viewBoard2 = Utils.findRequiredView(source, R.id.jB, "field 'viewBoard2'");
    target.tvBoard1Name1 = Utils.findRequiredViewAsType(source, R.id.lv, "field 'tvBoard1Name1'", TextView.class);
    target.tvBoard2Name1 = Utils.findRequiredViewAsType(source, R.id.ov, "field 'tvBoard2Name1'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.B5, "field 'clContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PhotoShareBoardContentView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingleBoardTitle = null;
    target.tvBoard1Title = null;
    target.tvBoard2Title = null;
    target.viewBoard = null;
    target.viewBoard1 = null;
    target.viewBoard2 = null;
    target.tvBoard1Name1 = null;
    target.tvBoard2Name1 = null;
    target.clContent = null;
  }
}

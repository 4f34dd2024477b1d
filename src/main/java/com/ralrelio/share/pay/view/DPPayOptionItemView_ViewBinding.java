/*
 * Fills DPPayOptionItemView's five child-view fields and routes clicks on the R.id.G view to
 * choose(), after ClickInvoker.onClick has had the chance to consume them. unbind() nulls the
 * fields, detaches the listener, and throws if called twice.
 */
package com.ralrelio.share.pay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.share.R;

import unnamed.ClickInvoker;

public class DPPayOptionItemView_ViewBinding implements Unbinder {
  public DPPayOptionItemView target;

  /**
   * Kept so unbind() can remove the click listener, because the target has no field for this view.
   */
  public View chooseView;

  public DPPayOptionItemView_ViewBinding(final DPPayOptionItemView target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.v, "field 'ivBg'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.y, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.Q, "field 'tvName'", TextView.class);
    target.ivCheckState = Utils.findRequiredViewAsType(source, R.id.w, "field 'ivCheckState'", ImageView.class);
    target.space2 = Utils.findRequiredViewAsType(source, R.id.K, "field 'space2'", Space.class);
    // The choose view is only wired to a method, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.G, "method 'choose'");
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(ClickInvoker.onClick(p0)) return;
        target.choose();
      }
    });
  }

  @Override
  public void unbind() {
    DPPayOptionItemView target = this.target;
    // The target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ivCheckState = null;
    target.space2 = null;

    // Detaching the listener stops the view from keeping this binding and its row reachable.
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}

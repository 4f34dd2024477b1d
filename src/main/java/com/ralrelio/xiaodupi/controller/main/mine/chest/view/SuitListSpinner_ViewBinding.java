/*
 * Binds SuitListSpinner's list, list container and label. Clicks on l_suit_spinner go to
 * clickSuitSpinner through a debouncing listener unless ClickInvoker.onClick returns true. unbind
 * clears the fields and that listener, and throws when called a second time.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class SuitListSpinner_ViewBinding implements Unbinder {
  public SuitListSpinner target;

  /**
   * The spinner view has no field on the target, so it is kept here only to detach its listener.
   */
  public View suitSpinnerView;

  public SuitListSpinner_ViewBinding(final SuitListSpinner target, View source) {
    this.target = target;

    View view;
    target.rvSuit = Utils.findRequiredViewAsType(source, R.id.rv_suit, "field 'rvSuit'", RecyclerView.class);
    target.clSuitList = Utils.findRequiredViewAsType(source, R.id.cl_suit_list, "field 'clSuitList'", ConstraintLayout.class);
    target.tvSuitName = Utils.findRequiredViewAsType(source, R.id.tv_suit_name, "field 'tvSuitName'", TextView.class);
    // Only the click method is bound for this view, which is why no cast follows.
    view = Utils.findRequiredView(source, R.id.l_suit_spinner, "method 'clickSuitSpinner'");
    suitSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickSuitSpinner();
      }
    });
  }

  @Override
  public void unbind() {
    SuitListSpinner target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSuit = null;
    target.clSuitList = null;
    target.tvSuitName = null;

    suitSpinnerView.setOnClickListener(null);
    suitSpinnerView = null;
  }
}

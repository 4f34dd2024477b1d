/*
 * ButterKnife binder for NumberSelectView. The constructor finds the three required child views in
 * source, stores them in the target's fields, and sends clicks on both buttons to target.onClick
 * through debouncing listeners. unbind undoes this only once; the button views are kept here so
 * their listeners can still be removed after the target's fields are cleared.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class NumberSelectView_ViewBinding implements Unbinder {
  public NumberSelectView target;

  /**
   * Kept only so unbind can remove the listener.
   */
  public View decreaseView;

  public View increaseView;

  public NumberSelectView_ViewBinding(final NumberSelectView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and uses the description string
    // in its error message.
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.jy, "field 'tvSum'", XDPTextView.class);
    view = Utils.findRequiredView(source, R.id.y2, "field 'btnDecrease' and method 'onClick'");
    target.btnDecrease = Utils.castView(view, R.id.y2, "field 'btnDecrease'", ScaleButton.class);
    decreaseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. If ClickInvoker.tryDoClick returns
    // true, the target handler is skipped, and target.onClick then runs its own ClickInvoker
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.tryDoClick(v)) return;
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.L2, "field 'btnIncrease' and method 'onClick'");
    target.btnIncrease = Utils.castView(view, R.id.L2, "field 'btnIncrease'", ScaleButton.class);
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.tryDoClick(v)) return;
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NumberSelectView target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSum = null;
    target.btnDecrease = null;
    target.btnIncrease = null;

    // Clearing the listeners drops their reference to the target.
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
  }
}

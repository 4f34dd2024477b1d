/*
 * Binds every InviteAwardItemView field to a view looked up in the source hierarchy and routes
 * get-button clicks to clickGet. The required lookups throw when an id is missing or has the wrong
 * type, so the layout must contain all eight ids. The button view is kept separately so that
 * unbind can detach its click listener after the target's fields are cleared. Unbind can run only
 * once per binding; a second call throws.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class InviteAwardItemView_ViewBinding implements Unbinder {
  public InviteAwardItemView target;

  /**
   * Holds the button independently of target.getBtn, which unbind nulls before the listener is
   * removed.
   */
  public View getBtnView;

  public InviteAwardItemView_ViewBinding(final InviteAwardItemView target, View source) {
    this.target = target;

    View view;
    target.decorateIv = Utils.findRequiredViewAsType(source, R.id.ld, "field 'decorateIv'", ImageView.class);
    target.inviteFriendAmountTv = Utils.findRequiredViewAsType(source, R.id.ow, "field 'inviteFriendAmountTv'", TextView.class);
    target.dupiSugarAmountTv = Utils.findRequiredViewAsType(source, R.id.Yv, "field 'dupiSugarAmountTv'", TextView.class);
    target.magicStoneAmountTv = Utils.findRequiredViewAsType(source, R.id.Hw, "field 'magicStoneAmountTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.ux, "field 'progressTv'", TextView.class);
    target.progressRl = Utils.findRequiredViewAsType(source, R.id.Zl, "field 'progressRl'", RelativeLayout.class);
    target.progressIv = Utils.findRequiredViewAsType(source, R.id.Ee, "field 'progressIv'", ImageView.class);
    // One lookup serves both the field and the click binding, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.K2, "field 'getBtn' and method 'clickGet'");
    target.getBtn = Utils.castView(view, R.id.K2, "field 'getBtn'", ScaleButton.class);
    getBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // When ClickInvoker.onClick returns true the click counts as handled, and clickGet is
        // skipped.
        if (ClickInvoker.onClick(clicked)) {
          return;
        }

        target.clickGet();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind call hit the
    // IllegalStateException.
    InviteAwardItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.decorateIv = null;
    target.inviteFriendAmountTv = null;
    target.dupiSugarAmountTv = null;
    target.magicStoneAmountTv = null;
    target.progressTv = null;
    target.progressRl = null;
    target.progressIv = null;
    target.getBtn = null;

    // Removing the listener drops the anonymous class's reference to the target view.
    getBtnView.setOnClickListener(null);
    getBtnView = null;
  }
}

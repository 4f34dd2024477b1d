/*
 * Wires ShareDialog's bound fields from the dialog view and sends clicks on the close button and a
 * second view to closeClicked.
 */
package com.ralrelio.share.shareKit.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.share.R;

import unnamed.ClickInvoker;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog target;

  public View closeBtnView;

  /**
   * Kept only so unbind can detach its listener; the dialog has no field for it.
   */
  public View dismissView;

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.I, "field 'gridView'", GridView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.a, "field 'bgImg'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.p, "field 'contentView'", LinearLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.F, "field 'rlBg'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.n, "field 'closeBtn' and method 'closeClicked'");
    target.closeBtn = Utils.castView(view, R.id.n, "field 'closeBtn'", ScaleButton.class);
    closeBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot call
    // closeClicked twice. A true result from ClickInvoker.onClick also skips the call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(ClickInvoker.onClick(p0)){
          return;
        }
        target.closeClicked();
      }
    });
    // Needs only a click handler, no field, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.b, "method 'closeClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(ClickInvoker.onClick(p0)){
          return;
        }
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.bgImg = null;
    target.contentView = null;
    target.rlBg = null;
    target.closeBtn = null;

    // Listeners are removed as well as fields nulled, so the views no longer hold the dialog after
    // unbind.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}

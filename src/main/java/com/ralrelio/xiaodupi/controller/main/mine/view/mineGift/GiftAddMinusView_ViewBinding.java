/*
 * Binds a GiftAddMinusView to its layout by resource id. The three fields are filled, and the
 * minus and plus click areas get debounced listeners that call clickMinus() and clickAdd();
 * unbind() clears all of it. The click areas use ids different from the icons, so they are kept in
 * this object's own fields for unbind().
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class GiftAddMinusView_ViewBinding implements Unbinder {
  public GiftAddMinusView target;

  public View viewMinus;

  public View viewAdd;

  public GiftAddMinusView_ViewBinding(final GiftAddMinusView target, View source) {
    this.target = target;

    View view;
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.se, "field 'ivMinus'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.Iv, "field 'tvCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.tc, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qB, "method 'clickMinus'");
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A true result from ClickInvoker.onClick skips the handler, here and for the plus area.
        if (ClickInvoker.onClick(v)) return;
        target.clickMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.nB, "method 'clickAdd'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.clickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    GiftAddMinusView target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMinus = null;
    target.tvCount = null;
    target.ivAdd = null;

    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}

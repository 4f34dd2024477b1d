/*
 * Wires the three bound fields of a BuyStateItemView to child views found by id under the source
 * view, and clears them again on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class BuyStateItemView_ViewBinding implements Unbinder {
  public BuyStateItemView target;

  public BuyStateItemView_ViewBinding(BuyStateItemView target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent or its view has the wrong
    // class, so the layout must hold all three views.
    target.stateBtn = Utils.findRequiredViewAsType(source, R.id.rq, "field 'stateBtn'", StateButton.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.oa, "field 'nameText'", TextView.class);
    target.dottedImg = Utils.findRequiredViewAsType(source, R.id.b7, "field 'dottedImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyStateItemView target = this.target;
    // Nulling target before clearing the fields means a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateBtn = null;
    target.nameText = null;
    target.dottedImg = null;
  }
}

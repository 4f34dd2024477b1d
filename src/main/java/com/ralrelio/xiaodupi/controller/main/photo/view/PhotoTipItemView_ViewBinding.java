/*
 * Binds PhotoTipItemView's three view fields to views found under the source view, routes avatar
 * clicks to clickHead, and undoes both on unbind. A missing view makes findRequiredView fail at
 * bind time, with the quoted field description in the message.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class PhotoTipItemView_ViewBinding implements Unbinder {
  public PhotoTipItemView target;

  public View ivHeadView;

  public PhotoTipItemView_ViewBinding(final PhotoTipItemView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.be, "field 'ivHead' and method 'clickHead'");
    target.ivHead = Utils.castView(view, R.id.be, "field 'ivHead'", ImageView.class);
    // Kept so that unbind can detach the click listener after the target's field has been cleared.
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // When ClickInvoker.onClick returns true, the click is consumed here and clickHead is not
        // called.
        if (ClickInvoker.onClick(clicked)) {
          return;
        }
        target.clickHead();
      }
    });
    target.ivGoldBg = Utils.findRequiredViewAsType(source, R.id.Yd, "field 'ivGoldBg'", ImageView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.hw, "field 'tvGold'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoTipItemView target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivGoldBg = null;
    target.tvGold = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}

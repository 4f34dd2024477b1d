/*
 * Binds shopImg, gradeView, productName and coverCustomIV of a CollectShopSingleItem to their
 * child views by id, and nulls them on unbind. unbind nulls its own target first, so a second call
 * throws instead of clearing twice.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

public class CollectShopSingleItem_ViewBinding implements Unbinder {
  public CollectShopSingleItem target;

  public CollectShopSingleItem_ViewBinding(CollectShopSingleItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given class, so the item's
    // layout must provide all four views, including the custom GradeView.
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.kp, "field 'shopImg'", RoundedImageView.class);
    target.gradeView = Utils.findRequiredViewAsType(source, R.id.w9, "field 'gradeView'", GradeView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.nj, "field 'productName'", TextView.class);
    target.coverCustomIV = Utils.findRequiredViewAsType(source, R.id.ff, "field 'coverCustomIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectShopSingleItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImg = null;
    target.gradeView = null;
    target.productName = null;
    target.coverCustomIV = null;
  }
}

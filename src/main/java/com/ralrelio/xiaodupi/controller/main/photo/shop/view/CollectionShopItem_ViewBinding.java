/*
 * Binds the seven views of a CollectionShopItem and attaches click listeners to the shop icon and
 * the avatar, which forward to onViewClicked. It keeps its own references to those two clicked
 * views, so unbind can detach their listeners after it nulls the item's fields.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class CollectionShopItem_ViewBinding implements Unbinder {
  public CollectionShopItem target;

  /**
   * Held only so unbind can remove the listener; the item's own field is cleared separately.
   */
  public View shopImgView;
  public View avatarView;

  public CollectionShopItem_ViewBinding(final CollectionShopItem target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split because the raw view is needed to attach the listener as well as
    // to fill the field.
    view = Utils.findRequiredView(source, R.id.kp, "field 'shopImg' and method 'onViewClicked'");
    target.shopImg = Utils.castView(view, R.id.kp, "field 'shopImg'", RoundedImageView.class);
    shopImgView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // previous one, so a quick double tap starts the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If ClickInvoker.onClick returns true, the tap counts as handled and onViewClicked is
        // skipped.
        if (ClickInvoker.onClick(v)) return;
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.y, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.y, "field 'avatar'", RoundedAvatarView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) return;
        target.onViewClicked(v);
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.np, "field 'shopName'", TextView.class);
    target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.F, "field 'avatarLayout'", RelativeLayout.class);
    target.coverCustomIV = Utils.findRequiredViewAsType(source, R.id.ff, "field 'coverCustomIV'", ImageView.class);
    target.storeCoverRL = Utils.findRequiredViewAsType(source, R.id.om, "field 'storeCoverRL'", RelativeLayout.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.nm, "field 'rlStore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectionShopItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImg = null;
    target.avatar = null;
    target.shopName = null;
    target.avatarLayout = null;
    target.coverCustomIV = null;
    target.storeCoverRL = null;
    target.rlStore = null;

    // Listeners are removed only after the target check, so a second unbind throws before it
    // reaches these now-null fields.
    shopImgView.setOnClickListener(null);
    shopImgView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}

/*
 * Connects CollectionShopFragment's three public view fields to the views with matching ids in an
 * inflated layout, and clears them again. Utils.findRequiredViewAsType fails when a view is absent
 * or of the wrong type. The fragment therefore cannot be bound to a layout lacking any of them.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.CollectionShopItemView;

public class CollectionShopFragment_ViewBinding implements Unbinder {
  public CollectionShopFragment target;

  @UiThread
  public CollectionShopFragment_ViewBinding(CollectionShopFragment target, View source) {
    this.target = target;

    target.rlCollectedStore = Utils.findRequiredViewAsType(source, R.id.jl, "field 'rlCollectedStore'", PercentRelativeLayout.class);
    target.rlCollection = Utils.findRequiredViewAsType(source, R.id.kl, "field 'rlCollection'", RelativeLayout.class);
    target.collectionShopItemView = Utils.findRequiredViewAsType(source, R.id.h6, "field 'collectionShopItemView'", CollectionShopItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionShopFragment target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes later null checks such as the one in bindShopData skip their work.
    target.rlCollectedStore = null;
    target.rlCollection = null;
    target.collectionShopItemView = null;
  }
}

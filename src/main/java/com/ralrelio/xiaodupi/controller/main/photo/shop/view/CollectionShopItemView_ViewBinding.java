/*
 * Looks up the RecyclerView, the empty-state layout and the count label of a
 * CollectionShopItemView by id and stores them in its fields. unbind clears them and can run only
 * once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class CollectionShopItemView_ViewBinding implements Unbinder {
  public CollectionShopItemView target;

  public CollectionShopItemView_ViewBinding(CollectionShopItemView target, View source) {
    this.target = target;

    // This runs inside ButterKnife.bind, which initView calls before it configures shopListView,
    // so a missing list id throws here before the layout manager is set.
    target.shopListView = Utils.findRequiredViewAsType(source, R.id.mp, "field 'shopListView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.di, "field 'noDataLayout'", RelativeLayout.class);
    target.storeCollectNumberTV = Utils.findRequiredViewAsType(source, R.id.hy, "field 'storeCollectNumberTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionShopItemView target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopListView = null;
    target.noDataLayout = null;
    target.storeCollectNumberTV = null;
  }
}

/*
 * Connects SearchBaseFragment's list and empty view fields to the views with matching ids in the
 * inflated layout, and clears them on unbind. A missing view or a wrong type makes binding fail.
 * Unbinding twice throws.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ralrelio.xiaodupi.R;

public class SearchBaseFragment_ViewBinding implements Unbinder {
  public SearchBaseFragment target;

  @UiThread
  public SearchBaseFragment_ViewBinding(SearchBaseFragment target, View source) {
    this.target = target;

    target.shopListView = Utils.findRequiredViewAsType(source, R.id.mp, "field 'shopListView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.F7, "field 'emptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBaseFragment target = this.target;
    // The first unbind cleared target, so any further call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's list and empty view fields are null until it binds again.
    target.shopListView = null;
    target.emptyView = null;
  }
}

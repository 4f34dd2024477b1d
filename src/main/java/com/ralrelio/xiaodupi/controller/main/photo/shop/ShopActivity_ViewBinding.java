/*
 * Binds ShopActivity's search text and search bar from source, and sends debounced clicks on the
 * bar to clickSearch unless ClickInvoker.onClick returns true. unbind clears both fields and
 * detaches the listener, and it throws if called a second time.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ShopActivity_ViewBinding implements Unbinder {
  public ShopActivity target;

  public View viewSearch;

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopSearch = Utils.findRequiredViewAsType(source, R.id.by, "field 'tvShopSearch'", TextView.class);
    // One lookup fills the rlSearch field and receives the click listener, and the view is kept in
    // viewSearch so unbind can detach it after the activity's fields are nulled.
    view = Utils.findRequiredView(source, R.id.hm, "field 'rlSearch' and method 'clickSearch'");
    target.rlSearch = Utils.castView(view, R.id.hm, "field 'rlSearch'", RelativeLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopSearch = null;
    target.rlSearch = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}

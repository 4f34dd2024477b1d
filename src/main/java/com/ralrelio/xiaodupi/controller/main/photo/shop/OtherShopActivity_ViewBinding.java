/*
 * Wires an OtherShopActivity to its layout. The constructor looks up each required view in source
 * and stores it in the activity's fields. It also attaches debounced click listeners that call the
 * activity's click methods unless ClickInvoker.onClick claims the click first. The four clicked
 * views are kept here so unbind can detach their listeners. unbind runs only once, since a second
 * call finds target null and throws.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.OtherShopHeader;

import unnamed.ClickInvoker;

public class OtherShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  public OtherShopActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener after the
   * activity's fields are nulled.
   */
  public View viewAllProduct;

  public View viewCollect;

  public View viewRecommend;

  public View viewUserLayout;

  public OtherShopActivity_ViewBinding(final OtherShopActivity target, View source) {
    this.target = target;

    View view;
    target.productList = Utils.findRequiredViewAsType(source, R.id.mj, "field 'productList'", RecyclerView.class);
    target.recommendProductList = Utils.findRequiredViewAsType(source, R.id.hk, "field 'recommendProductList'", RecyclerView.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.Gk, "field 'rightButton'", ScaleButton.class);
    // One lookup serves both the field and the click listener. The description names both, so an
    // error about a missing view or wrong type says what it was bound for.
    view = Utils.findRequiredView(source, R.id.r, "field 'allProductBtn' and method 'clickAllProduct'");
    target.allProductBtn = Utils.castView(view, R.id.r, "field 'allProductBtn'", ScaleButton.class);
    viewAllProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When ClickInvoker.onClick returns true the click is consumed and the activity method is
        // not called.
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickAllProduct();
      }
    });
    target.noProductText = Utils.findRequiredViewAsType(source, R.id.gi, "field 'noProductText'", TextView.class);
    target.noRecommendProductText = Utils.findRequiredViewAsType(source, R.id.ii, "field 'noRecommendProductText'", TextView.class);
    target.otherShopHeader = Utils.findRequiredViewAsType(source, R.id.SB, "field 'otherShopHeader'", OtherShopHeader.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.Mo, "field 'scrollView'", ScrollView.class);
    target.rlMoreOption = Utils.findRequiredViewAsType(source, R.id.zl, "field 'rlMoreOption'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.s2, "field 'btnCollect' and method 'changeFavoriteState'");
    target.btnCollect = Utils.castView(view, R.id.s2, "field 'btnCollect'", ScaleButton.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.changeFavoriteState();
      }
    });
    view = Utils.findRequiredView(source, R.id.Z2, "field 'btnRecommend' and method 'clickRecommend'");
    target.btnRecommend = Utils.castView(view, R.id.Z2, "field 'btnRecommend'", ScaleButton.class);
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickRecommend();
      }
    });
    // Only a click handler is bound for this view; the activity gets no field for it, so
    // viewUserLayout is the only reference kept.
    view = Utils.findRequiredView(source, R.id.Uy, "method 'clickUserLayout'");
    viewUserLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        target.clickUserLayout();
      }
    });
  }

  @Override
  public void unbind() {
    OtherShopActivity target = this.target;
    // Reading target into a local first lets the fields below be cleared after this.target is
    // nulled, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productList = null;
    target.recommendProductList = null;
    target.rightButton = null;
    target.allProductBtn = null;
    target.noProductText = null;
    target.noRecommendProductText = null;
    target.otherShopHeader = null;
    target.scrollView = null;
    target.rlMoreOption = null;
    target.btnCollect = null;
    target.btnRecommend = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // released activity.
    viewAllProduct.setOnClickListener(null);
    viewAllProduct = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewUserLayout.setOnClickListener(null);
    viewUserLayout = null;
  }
}

/*
 * Butter Knife view binding for MyShopActivity: the constructor looks up each view by id in the
 * source view and assigns it to the activity's public fields. It then wires four clickable views
 * to the activity's click methods through debouncing listeners. Each listener first asks
 * ClickInvoker.tryDoClick and skips the activity method when that returns true. unbind reverses
 * this: it nulls every bound field, removes the four listeners and drops the target. A second
 * unbind throws an IllegalStateException, because target is already null.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralrelio.component.base.widget.button.ScaleButton;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class MyShopActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  public MyShopActivity target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  public View viewOrder;

  public View viewBuyList;

  public View viewManageProduct;

  public View viewRecommend;

  /**
   * findRequiredViewAsType fails if an id is missing from the layout or has the wrong view type,
   * so the layout and the fields must stay in step.
   */
  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    target.contentRL = Utils.findRequiredViewAsType(source, R.id.pl, "field 'contentRL'", RelativeLayout.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.sr, "field 'titleImg'", ImageView.class);
    target.orderListView = Utils.findRequiredViewAsType(source, R.id.Ci, "field 'orderListView'", RecyclerView.class);
    target.buyListView = Utils.findRequiredViewAsType(source, R.id.y3, "field 'buyListView'", RecyclerView.class);
    target.productListView = Utils.findRequiredViewAsType(source, R.id.mj, "field 'productListView'", RecyclerView.class);
    target.collectListView = Utils.findRequiredViewAsType(source, R.id.f6, "field 'collectListView'", RecyclerView.class);
    target.orderBadge = Utils.findRequiredViewAsType(source, R.id.zi, "field 'orderBadge'", ImageView.class);
    target.buyBadge = Utils.findRequiredViewAsType(source, R.id.w3, "field 'buyBadge'", ImageView.class);
    target.noProductText = Utils.findRequiredViewAsType(source, R.id.gi, "field 'noProductText'", TextView.class);
    target.noCollectText = Utils.findRequiredViewAsType(source, R.id.ci, "field 'noCollectText'", TextView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.lj, "field 'productLayout'", RelativeLayout.class);
    target.myShopPhoneHeader = Utils.findRequiredViewAsType(source, R.id.PB, "field 'myShopPhoneHeader'", RelativeLayout.class);
    target.rlHistorySell = Utils.findRequiredViewAsType(source, R.id.El, "field 'rlHistorySell'", RelativeLayout.class);
    target.rlHistoryBuy = Utils.findRequiredViewAsType(source, R.id.Dl, "field 'rlHistoryBuy'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.Mo, "field 'scrollView'", ScrollView.class);
    target.header = Utils.findRequiredView(source, R.id.K9, "field 'header'");
    view = Utils.findRequiredView(source, R.id.h3, "method 'orderClick'");
    viewOrder = view;
    // DebouncingOnClickListener drops rapid repeat clicks; when ClickInvoker.tryDoClick returns
    // true, orderClick is not called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.tryDoClick(v)) {return;}
        target.orderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.k2, "method 'buyListClick'");
    viewBuyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.tryDoClick(v)) {return;}
        target.buyListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.Ug, "method 'clickManageProduct'");
    viewManageProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.tryDoClick(v)) {return;}
        target.clickManageProduct();
      }
    });
    // Id Gk is both the titleRightButton field and the clickRecommend target, so it is looked up
    // once and then cast to ScaleButton.
    view = Utils.findRequiredView(source, R.id.Gk, "field 'titleRightButton' and method 'clickRecommend'");
    target.titleRightButton = Utils.castView(view, R.id.Gk, "field 'titleRightButton'", ScaleButton.class);
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.tryDoClick(v)) {return;}
        target.clickRecommend();
      }
    });
  }

  @Override
  public void unbind() {
    MyShopActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRL = null;
    target.titleImg = null;
    target.orderListView = null;
    target.buyListView = null;
    target.productListView = null;
    target.collectListView = null;
    target.orderBadge = null;
    target.buyBadge = null;
    target.noProductText = null;
    target.noCollectText = null;
    target.productLayout = null;
    target.myShopPhoneHeader = null;
    target.rlHistorySell = null;
    target.rlHistoryBuy = null;
    target.scrollView = null;
    target.header = null;
    target.titleRightButton = null;

    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewBuyList.setOnClickListener(null);
    viewBuyList = null;
    viewManageProduct.setOnClickListener(null);
    viewManageProduct = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
  }
}

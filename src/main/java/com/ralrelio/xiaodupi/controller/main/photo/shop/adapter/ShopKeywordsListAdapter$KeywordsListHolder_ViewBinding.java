/*
 * Fills a keyword item holder's one text field from its item view when constructed, and nulls it
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ShopKeywordsListAdapter$KeywordsListHolder_ViewBinding implements Unbinder {
  public ShopKeywordsListAdapter.KeywordsListHolder target;

  public ShopKeywordsListAdapter$KeywordsListHolder_ViewBinding(
      ShopKeywordsListAdapter.KeywordsListHolder target, View source) {
    this.target = target;

    target.tvShopKeywords = Utils.findRequiredViewAsType(source, R.id.tv_shop_keywords, "field 'tvShopKeywords'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopKeywordsListAdapter.KeywordsListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopKeywords = null;
  }
}

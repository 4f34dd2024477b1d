/*
 * Callback for the buy dialog: when invoked, it sets the clicked tile's data again from the list
 * item at the listener's stored position.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import unnamed.Action;

public class ProductRefreshCallback implements Action {
    public final ProductItemClickListener clickListener;

    public ProductRefreshCallback(ProductItemClickListener productItemClickListener) {
        this.clickListener = productItemClickListener;
    }

    @Override
    public void call() {
        // Re-reads the item from the current loader list rather than keeping the earlier
        // ProductInfo, so the tile shows whatever object is now at that position.
        this.clickListener.itemView.setData((ProductInfo) CommodityAllActivity.getListLoader(this.clickListener.adapter.getActivity()).getItemList().get(this.clickListener.position));
    }
}

/*
 * Click handler for a tile in CommodityAllActivity's product grid: it opens the buy dialog for the
 * product at its stored position and passes a ProductRefreshCallback that redraws the same tile.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.view.View;

import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import unnamed.ClickInvoker;
import unnamed.BuyGoodsLauncher;

public class ProductItemClickListener implements View.OnClickListener {
    public final CommodityAllActivity.ProductAdapter adapter;
    /**
     * Captured when the tile is bound; the item is read again at click time, so the product is
     * whichever one then sits at this index.
     */
    public final int position;
    /**
     * Kept so that ProductRefreshCallback can refresh this exact tile.
     */
    public final ShopCommonItem itemView;

    public ProductItemClickListener(CommodityAllActivity.ProductAdapter productAdapter, int i, ShopCommonItem shopCommonItem) {
        this.adapter = productAdapter;
        this.position = i;
        this.itemView = shopCommonItem;
    }

    @Override
    public void onClick(View view) {
        if (!ClickInvoker.onClick(view)) {
            // Skipped when ClickInvoker.onClick returns true; otherwise the dialog receives the
            // product id, and the callback gets this listener so it can find the position and tile
            // again.
            BuyGoodsLauncher.showBuyGoodsDialog(this.adapter.getActivity().getSupportFragmentManager(), ((ProductInfo) CommodityAllActivity.getListLoader(this.adapter.getActivity()).getItemList().get(this.position)).id, new ProductRefreshCallback(this));
        }
    }
}

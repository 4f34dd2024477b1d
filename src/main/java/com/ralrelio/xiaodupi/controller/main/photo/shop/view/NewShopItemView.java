/*
 * Shows up to four hot products of a ShopParent in a row of ShopCommonItem cells, two on phones
 * and four on tablets. The constructor inflates the layout for the device type, binds the cells
 * and styles them; setData then fills each cell by index. Clicks go to the stored purchase
 * callback, looked up at click time, so it may be set before or after setData.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;
import com.ralrelio.xiaodupi.model.shop.ShopParent;

import java.util.ArrayList;
import java.util.List;

import unnamed.BuyGoodsListener;
import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;

public class NewShopItemView extends RelativeLayout {

    @BindView(7764)
    public ShopCommonItem shopCommonItem1;

    @BindView(7765)
    public ShopCommonItem shopCommonItem2;

    @BindView(7766)
    public ShopCommonItem shopCommonItem3;

    @BindView(7767)
    public ShopCommonItem shopCommonItem4;

    public BuyGoodsListener.BuyGoodsCallback buyGoodsListener;
    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * this is set, and getContext is available, by the time initView picks a layout.
     */
    public boolean isTabletLayout = DeviceUtils.isTablet(getContext());
    public List<ShopCommonItem> shopCommonItems;

    public NewShopItemView(Context context) {
        this(context, null);
    }

    public NewShopItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NewShopItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(this.isTabletLayout ? R.layout.O8 : R.layout.N8, this);
        ButterKnife.bind(this);
        // shopCommonItems fixes the order of cells, and setData matches product i to cell i
        // through it.
        this.shopCommonItems = new ArrayList<>();
        this.shopCommonItems.add(this.shopCommonItem1);
        this.shopCommonItems.add(this.shopCommonItem2);
        // The third and fourth items exist only in the tablet layout
        if (this.isTabletLayout && this.shopCommonItem3 != null && this.shopCommonItem4 != null) {
            this.shopCommonItems.add(this.shopCommonItem3);
            this.shopCommonItems.add(this.shopCommonItem4);
        }
        for (int i = 0; i < this.shopCommonItems.size(); i++) {
            ShopCommonItem shopCommonItem = this.shopCommonItems.get(i);
            shopCommonItem.updateStyle(true, 0.32f, true,true);
            // Passes 8dp for the first three margins and 0 for the last, converted to pixels for
            // the current screen density.
            shopCommonItem.setRootMargin(DensityUtils.dp2px(getContext(), 8.0f), DensityUtils.dp2px(getContext(), 8.0f), DensityUtils.dp2px(getContext(), 8.0f), 0);
        }
    }

    public void setBuyGoodsListener(BuyGoodsListener.BuyGoodsCallback buyGoodsListener) {
        this.buyGoodsListener = buyGoodsListener;
    }

    /**
     * Cells past the end of the product list become INVISIBLE rather than GONE, so the row keeps
     * its spacing. For example, with four cells and three products the fourth cell is hidden; with
     * a null list every cell is hidden.
     */
    public void setData(ShopParent shopParent) {
        int i = 0;
        while (i < this.shopCommonItems.size()) {
            final ShopCommonItem shopCommonItem = this.shopCommonItems.get(i);
            if (shopParent.getHotProducts() == null || i >= shopParent.getHotProducts().size()) {
                shopCommonItem.setVisibility(View.INVISIBLE);
            } else {
                shopCommonItem.setVisibility(View.VISIBLE);
                final ProductInfo productInfo = shopParent.getHotProducts().get(i);
                shopCommonItem.setData(productInfo);
                // A new listener replaces the old one on each call, capturing the current product
                // for this cell.
                shopCommonItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ClickInvoker.onClick(view)) {
                            // The callback is read at click time, so clicks made before one is set
                            // are ignored.
                            if (NewShopItemView.this.buyGoodsListener != null) {
                                NewShopItemView.this.buyGoodsListener.onProductClick(shopCommonItem, productInfo);
                            }
                        }
                    }
                });
            }
            i++;
        }
    }
}

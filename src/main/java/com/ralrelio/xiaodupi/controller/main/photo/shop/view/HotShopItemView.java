/*
 * Shows the featured shop of a ShopParent by passing it to an embedded ShopItemView. The layout is
 * inflated and bound in the constructor. Callers should set the purchase callback before setData,
 * because setData hands over whatever callback is stored at that moment.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.shop.ShopInfo;
import com.ralrelio.xiaodupi.model.shop.ShopParent;

import unnamed.BuyGoodsListener;

public class HotShopItemView extends LinearLayout {

    public BuyGoodsListener.BuyGoodsCallback buyGoodsListener;

    @BindView(7585)
    public RelativeLayout rootRl;

    @BindView(8606)
    public ShopItemView viewShopItem;

    public HotShopItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflating into this view must come before binding, since the bound ids live in the
        // inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.s8, this);
        ButterKnife.bind(this);
    }

    public void setBuyGoodsListener(BuyGoodsListener.BuyGoodsCallback buyGoodsCallback) {
        this.buyGoodsListener = buyGoodsCallback;
    }

    /**
     * The callback is passed by value here, so a later setBuyGoodsListener does not reach the item
     * view until setData runs again.
     */
    public void setData(ShopParent shopParent) {
        ShopInfo hotShop = shopParent.getHotShop();
        this.viewShopItem.bindData(hotShop, this.buyGoodsListener);
    }
}

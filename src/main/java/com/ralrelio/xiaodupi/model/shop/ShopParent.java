/*
 * Model for one row of a shop list. The constructor fixes which of four kinds the row is, and
 * three setter-filled holders carry a hot shop, hot products or favorite shops. Only type is set
 * at construction, so each holder stays null until its setter is called.
 */
package com.ralrelio.xiaodupi.model.shop;

import com.ralrelio.component.base.model.IModel;

import java.util.List;

public class ShopParent extends IModel {

    /**
     * The four row kinds, numbered 0 to 3, are the values of type.
     */
    public static final int TYPE_COLLECTE = 0;
    public static final int TYPE_HOT_SHOP = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_TITLE = 3;

    public int type;

    public ShopParent(int type) {
        this.type = type;
    }

    /**
     * None of these is tied to type in code, so a row of any kind can hold any of them.
     */
    private ShopInfo hotShop;
    private List<ProductInfo> hotProducts;
    private List<ShopInfo> favoriteShops;

    public List<ShopInfo> getFavoriteShops() {
        return favoriteShops;
    }

    public List<ProductInfo> getHotProducts() {
        return hotProducts;
    }

    public ShopInfo getHotShop() {
        return hotShop;
    }

    public void setFavoriteShops(List<ShopInfo> favoriteShops) {
        this.favoriteShops = favoriteShops;
    }

    public void setHotProducts(List<ProductInfo> hotProducts) {
        this.hotProducts = hotProducts;
    }

    public void setHotShop(ShopInfo hotShop) {
        this.hotShop = hotShop;
    }

}

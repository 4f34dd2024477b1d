/*
 * Binds the four product cells of a NewShopItemView and nulls them on unbind. The first two cells
 * are required; the third and fourth are optional and stay null when the inflated layout lacks
 * them, which is why NewShopItemView checks them before use.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class NewShopItemView_ViewBinding implements Unbinder {
    public NewShopItemView target;

    public NewShopItemView_ViewBinding(NewShopItemView newShopItemView, View view) {
        this.target = newShopItemView;
        newShopItemView.shopCommonItem1 = Utils.findRequiredViewAsType(view, R.id.ep, "field 'shopCommonItem1'", ShopCommonItem.class);
        newShopItemView.shopCommonItem2 = Utils.findRequiredViewAsType(view, R.id.fp, "field 'shopCommonItem2'", ShopCommonItem.class);
        // Optional lookups return null instead of failing when the id is absent from the layout.
        newShopItemView.shopCommonItem3 = Utils.findOptionalViewAsType(view, R.id.gp, "field 'shopCommonItem3'", ShopCommonItem.class);
        newShopItemView.shopCommonItem4 = Utils.findOptionalViewAsType(view, R.id.hp, "field 'shopCommonItem4'", ShopCommonItem.class);
    }

    @Override
    public void unbind() {
        // Unbind works once; the cleared target makes a second call throw.
        NewShopItemView newShopItemView = this.target;
        if (newShopItemView != null) {
            this.target = null;
            newShopItemView.shopCommonItem1 = null;
            newShopItemView.shopCommonItem2 = null;
            newShopItemView.shopCommonItem3 = null;
            newShopItemView.shopCommonItem4 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

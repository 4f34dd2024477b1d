/*
 * Binds the root layout and the embedded ShopItemView of a HotShopItemView, and nulls both on
 * unbind. Unbind works once; a repeat call throws because the target is already cleared.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class HotShopItemView_ViewBinding implements Unbinder {
    public HotShopItemView target;

    public HotShopItemView_ViewBinding(HotShopItemView hotShopItemView, View view) {
        this.target = hotShopItemView;
        // Both lookups are required and typed, so a layout without either id or with a different
        // widget class fails here.
        hotShopItemView.rootRl = Utils.findRequiredViewAsType(view, R.id.Cm, "field 'rootRl'", RelativeLayout.class);
        hotShopItemView.viewShopItem = Utils.findRequiredViewAsType(view, R.id.eC, "field 'viewShopItem'", ShopItemView.class);
    }

    @Override
    public void unbind() {
        HotShopItemView hotShopItemView = this.target;
        if (hotShopItemView != null) {
            this.target = null;
            hotShopItemView.rootRl = null;
            hotShopItemView.viewShopItem = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds a ShopWalletView's gold and diamond text views, its diamond container and its plus icon
 * from a root view, and clears those fields on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import com.ralrelio.xiaodupi.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public final class ShopWalletView_ViewBinding implements Unbinder {
    public ShopWalletView target;

    public ShopWalletView_ViewBinding(ShopWalletView target, View source) {
        this.target = target;
        // Optional lookups leave a field null when the id is absent from the layout instead of
        // throwing; clDiamond uses plain findViewById, which also yields null.
        target.tvGold = Utils.findOptionalViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
        target.tvDiamond = Utils.findOptionalViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
        target.clDiamond = source.findViewById(R.id.cl_diamond);
        target.ivPlus = Utils.findOptionalViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopWalletView target = this.target;
        // A second unbind finds target already null and throws.
        if (target != null) {
            this.target = null;
            target.tvGold = null;
            target.tvDiamond = null;
            target.clDiamond = null;
            target.ivPlus = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

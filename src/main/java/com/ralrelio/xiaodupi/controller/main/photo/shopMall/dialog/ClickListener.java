/*
 * Shared click handler that makes a view take its taps without acting on them; ShopSuitDialog sets
 * it on its content panel.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog;

import android.view.View;

import unnamed.ClickInvoker;

// Consumes clicks without any further action
public final class ClickListener implements View.OnClickListener {
    public static final ClickListener INSTANCE = new ClickListener();

    @Override
    public final void onClick(View view) {
        // The method ends after this check whatever ClickInvoker.onClick returns.
        if (ClickInvoker.onClick(view))
            return;
    }
}

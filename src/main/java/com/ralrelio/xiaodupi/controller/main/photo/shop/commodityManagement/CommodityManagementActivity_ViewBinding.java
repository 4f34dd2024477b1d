/*
 * Wires the add-product button of the management screen to editCommodity and removes that listener
 * on unbind. There is no base binding class here, so unbind ends without delegating.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class CommodityManagementActivity_ViewBinding implements Unbinder {
    public CommodityManagementActivity target;
    public View editCommodityView;

    public CommodityManagementActivity_ViewBinding(final CommodityManagementActivity commodityManagementActivity, View view) {
        this.target = commodityManagementActivity;
        // The view is bound only for its click; no activity field holds it, so the binding keeps
        // it in editCommodityView for unbind.
        view = Utils.findRequiredView(view, R.id.hv, "method 'editCommodity'");
        this.editCommodityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!ClickInvoker.onClick(view)) {
                    commodityManagementActivity.editCommodity();
                }
            }
        });
    }

    @Override
    public void unbind() {
        // A repeated unbind throws here, because target was nulled by the first call.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.editCommodityView.setOnClickListener(null);
        // Nothing else to release, since this binding class extends no other binding.
        this.editCommodityView = null;
    }
}

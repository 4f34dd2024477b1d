/*
 * Binds the add-commodity screen's back and right buttons onto the activity and routes
 * right-button clicks to editCommodity, on top of the shared base-class bindings. unbind clears
 * these fields and the click listener, then hands off to the base class, so each binding object
 * can be unbound once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class CommodityAddActivity_ViewBinding extends BaseCommodityEditActivity_ViewBinding {
    public CommodityAddActivity target;
    public View editCommodityView;

    public CommodityAddActivity_ViewBinding(final CommodityAddActivity commodityAddActivity, View view) {
        super(commodityAddActivity, view);
        this.target = commodityAddActivity;
        commodityAddActivity.backButton = Utils.findRequiredViewAsType(view, R.id.Nf, "field 'backButton'", ScaleButton.class);
        // The view parameter is reused from here on, so the root view is no longer reachable
        // below; the base constructor has already used it.
        view = Utils.findRequiredView(view, R.id.Gk, "field 'rightButton' and method 'editCommodity'");
        commodityAddActivity.rightButton = Utils.castView(view, R.id.Gk, "field 'rightButton'", ScaleButton.class);
        this.editCommodityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // editCommodity runs only when ClickInvoker.onClick returns false for the clicked
                // view.
                if (!ClickInvoker.onClick(view)) {
                    commodityAddActivity.editCommodity();
                }
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here, because target is nulled on the first call.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.rightButton = null;
        this.target.backButton = null;
        this.target = null;
        this.editCommodityView.setOnClickListener(null);
        this.editCommodityView = null;
        // Runs after this class has cleared its own fields, so the base-class fields are released
        // last.
        super.unbind();
    }
}

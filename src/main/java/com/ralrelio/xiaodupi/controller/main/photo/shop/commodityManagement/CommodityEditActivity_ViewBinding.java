/*
 * Adds the delete and save button bindings of the edit screen to the shared base bindings. Clicks
 * on delete go to toDeleteCommodity and clicks on save go to addCommodity. unbind removes both
 * listeners and fields before the base class releases its own.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class CommodityEditActivity_ViewBinding extends BaseCommodityEditActivity_ViewBinding {
    public CommodityEditActivity target;
    public View deleteView;
    public View saveView;

    public CommodityEditActivity_ViewBinding(final CommodityEditActivity commodityEditActivity, View view) {
        // The base bindings run first, so the shared fields already exist when these buttons are
        // bound.
        super(commodityEditActivity, view);
        this.target = commodityEditActivity;
        // Looked up as a plain view first, because the same view both fills deleteBtn and carries
        // the click listener.
        View deleteButton = Utils.findRequiredView(view, R.id.wo, "field 'deleteBtn' and method 'toDeleteCommodity'");
        commodityEditActivity.deleteBtn = Utils.castView(deleteButton, R.id.wo, "field 'deleteBtn'", ScaleButton.class);
        this.deleteView = deleteButton;
        deleteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!ClickInvoker.onClick(view)) {
                    commodityEditActivity.toDeleteCommodity();
                }
            }
        });
        // The save button follows the same pattern; its click runs addCommodity, which saves the
        // product.
        View saveButton = Utils.findRequiredView(view, R.id.xo, "field 'saveBtn' and method 'addCommodity'");
        commodityEditActivity.saveBtn = Utils.castView(saveButton, R.id.xo, "field 'saveBtn'", ScaleButton.class);
        this.saveView = saveButton;
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!ClickInvoker.onClick(view)) {
                    commodityEditActivity.addCommodity();
                }
            }
        });
    }

    @Override
    public void unbind() {
        CommodityEditActivity commodityEditActivity = this.target;
        if (commodityEditActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw instead of clearing twice.
        this.target = null;
        commodityEditActivity.deleteBtn = null;
        commodityEditActivity.saveBtn = null;
        // Listeners are removed so that the button views no longer hold the activity after unbind.
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        // Called last, after both button bindings are released.
        super.unbind();
    }
}

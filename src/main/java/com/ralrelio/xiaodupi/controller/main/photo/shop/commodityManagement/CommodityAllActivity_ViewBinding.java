/*
 * Binds the product-count text view of CommodityAllActivity to the activity's productNum field and
 * clears that field again on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class CommodityAllActivity_ViewBinding implements Unbinder {
    public CommodityAllActivity target;

    public CommodityAllActivity_ViewBinding(CommodityAllActivity commodityAllActivity, View view) {
        this.target = commodityAllActivity;
        // Throws if the required view is absent from the layout, so the count text view cannot
        // silently stay null after binding.
        commodityAllActivity.productNum = Utils.findRequiredViewAsType(view, R.id.tx, "field 'productNum'", TextView.class);
    }

    @Override
    public void unbind() {
        CommodityAllActivity commodityAllActivity = this.target;
        if (commodityAllActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call hits the already-cleared check.
        this.target = null;
        commodityAllActivity.productNum = null;
    }
}

/*
 * Finds the image, price and name views of a ProductSingleView by id into its fields and nulls
 * them on unbind. A missing id or wrong class throws at construction, and calling unbind twice
 * throws because target is cleared first.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ProductSingleView_ViewBinding implements Unbinder {
    public ProductSingleView target;

    public ProductSingleView_ViewBinding(ProductSingleView target, View source) {
        this.target = target;
        target.contentImg = Utils.findRequiredViewAsType(source, R.id.A6, "field 'contentImg'", ImageView.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.kh, "field 'moneyText'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.rh, "field 'name'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProductSingleView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.contentImg = null;
        target.moneyText = null;
        target.name = null;
    }
}

/*
 * Connects the fields of ShopCommonItem to views in its inflated layout, and clears them again on
 * unbind. ButterKnife.bind(this) in ShopCommonItem creates it with the item as both target and
 * source. Each field is looked up by id and checked against the expected type. A missing or
 * mismatched view throws, and the quoted field name appears in the message.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

public class ShopCommonItem_ViewBinding implements Unbinder {
    public ShopCommonItem target;

    public ShopCommonItem_ViewBinding(ShopCommonItem target, View source) {
        this.target = target;

        target.contentImg = Utils.findRequiredViewAsType(source, R.id.A6, "field 'contentImg'", RoundedImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.rh, "field 'nameText'", TextView.class);
        target.goldText = Utils.findRequiredViewAsType(source, R.id.t9, "field 'goldText'", TextView.class);
        target.stateButton = Utils.findRequiredViewAsType(source, R.id.rq, "field 'stateButton'", StateButton.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.Sg, "field 'mainLayout'", RelativeLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.Bm, "field 'rootLayout'", RelativeLayout.class);
        target.soldOutIV = Utils.findRequiredViewAsType(source, R.id.bf, "field 'soldOutIV'", ImageView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.Tf, "field 'line'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopCommonItem target = this.target;
        // A second unbind throws instead of doing nothing, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled the item's views can be released, and the item must not be
        // used after this.
        target.contentImg = null;
        target.nameText = null;
        target.goldText = null;
        target.stateButton = null;
        target.mainLayout = null;
        target.rootLayout = null;
        target.soldOutIV = null;
        target.line = null;
    }
}

/*
 * Looks up the five child views of an OutlookView by id into its fields and clears them on unbind.
 * A missing id or wrong view class makes the constructor throw, and a second unbind call throws
 * because target is cleared first.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;

public class OutlookView_ViewBinding implements Unbinder {
    public OutlookView target;

    public OutlookView_ViewBinding(OutlookView target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.X9, "field 'image'", ImageView.class);
        target.choosedImg = Utils.findRequiredViewAsType(source, R.id.Y3, "field 'choosedImg'", ImageView.class);
        target.storeCoverDiyImg = Utils.findRequiredViewAsType(source, R.id.gf, "field 'storeCoverDiyImg'", ImageView.class);
        target.outLookBacRL = Utils.findRequiredViewAsType(source, R.id.Wl, "field 'outLookBacRL'", RelativeLayout.class);
        // The rounded background image is bound as RoundedImageView, so setData can call
        // setCornerRadius on it.
        target.outLookBacIV = Utils.findRequiredViewAsType(source, R.id.we, "field 'outLookBacIV'", RoundedImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OutlookView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.image = null;
        target.choosedImg = null;
        target.storeCoverDiyImg = null;
        target.outLookBacRL = null;
        target.outLookBacIV = null;
    }
}

/*
 * Looks up five child views of an OrderItemView's layout by id and stores them in the target's
 * fields, then clears them again on unbind. The constructor does every lookup at once, and unbind
 * undoes them and may be called only once per instance.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class OrderItemView_ViewBinding implements Unbinder {
    public OrderItemView target;

    public OrderItemView_ViewBinding(OrderItemView target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class, so a layout that drops one of these ids fails at bind time rather than later.
        target.windowLayout = Utils.findRequiredViewAsType(source, R.id.zD, "field 'windowLayout'", RelativeLayout.class);
        target.contentImg = Utils.findRequiredViewAsType(source, R.id.A6, "field 'contentImg'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.rh, "field 'nameText'", TextView.class);
        target.goldText = Utils.findRequiredViewAsType(source, R.id.t9, "field 'goldText'", TextView.class);
        target.stateButton = Utils.findRequiredViewAsType(source, R.id.rq, "field 'stateButton'", StateButton.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any second unbind call fail at the check above
        // instead of nulling the fields again.
        this.target = null;
        target.windowLayout = null;
        target.contentImg = null;
        target.nameText = null;
        target.goldText = null;
        target.stateButton = null;
    }
}

/*
 * Assigns OrderListActivity's tab group, its three tab buttons, three tip images and header from
 * views found by id under the given root, using findRequiredViewAsType, which throws when a view
 * is missing. unbind clears those fields and the target once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class OrderListActivity_ViewBinding implements Unbinder {
    public OrderListActivity target;

    public OrderListActivity_ViewBinding(OrderListActivity orderListActivity, View view) {
        this.target = orderListActivity;
        // The quoted field name goes into the error message raised when the view cannot be found
        // or has the wrong type.
        orderListActivity.rgTab = Utils.findRequiredViewAsType(view, R.id.Ck, "field 'rgTab'", RadioGroup.class);
        orderListActivity.rbPaid = Utils.findRequiredViewAsType(view, R.id.Vj, "field 'rbPaid'", RadioButton.class);
        orderListActivity.rbSent = Utils.findRequiredViewAsType(view, R.id.Xj, "field 'rbSent'", RadioButton.class);
        orderListActivity.rbFinished = Utils.findRequiredViewAsType(view, R.id.Sj, "field 'rbFinished'", RadioButton.class);
        orderListActivity.ivRbPaidTip = Utils.findRequiredViewAsType(view, R.id.He, "field 'ivRbPaidTip'", ImageView.class);
        orderListActivity.ivRbSentTip = Utils.findRequiredViewAsType(view, R.id.Ie, "field 'ivRbSentTip'", ImageView.class);
        orderListActivity.ivRbFinishedTip = Utils.findRequiredViewAsType(view, R.id.Ge, "field 'ivRbFinishedTip'", ImageView.class);
        orderListActivity.llHeader = Utils.findRequiredViewAsType(view, R.id.og, "field 'llHeader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderListActivity orderListActivity = this.target;
        // The first unbind nulls target before clearing the fields, so a second call finds it null
        // and throws IllegalStateException.
        if (orderListActivity != null) {
            this.target = null;
            orderListActivity.rgTab = null;
            orderListActivity.rbPaid = null;
            orderListActivity.rbSent = null;
            orderListActivity.rbFinished = null;
            orderListActivity.ivRbPaidTip = null;
            orderListActivity.ivRbSentTip = null;
            orderListActivity.ivRbFinishedTip = null;
            orderListActivity.llHeader = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

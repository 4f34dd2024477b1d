/*
 * ButterKnife-style binding for EditFundingDescribeDialog. The constructor finds the required
 * EditText and assigns it to etDescribe. It also wires debounced click listeners on the complete
 * button and the container to clickComplete and clickContainer. unbind reverses all of this.
 */
package com.ralrelio.share.pay.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.share.R;

import unnamed.ClickInvoker;

public class EditFundingDescribeDialog_ViewBinding implements Unbinder {
    public EditFundingDescribeDialog target;

    public View completeView;
    public View containerView;

    @UiThread
    public EditFundingDescribeDialog_ViewBinding(EditFundingDescribeDialog target, View source) {
        this.target = target;

        // Throws if et_describe is missing from the layout or is not an EditText. The quoted field
        // name appears in the error message.
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'clickComplete'");
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // ClickInvoker gets first say on each click. When it returns true, the dialog
                // method is skipped.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickComplete();
            }
        });
        view = Utils.findRequiredView(source, R.id.container, "method 'clickContainer'");
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickContainer();
            }
        });
    }

    @Override
    public void unbind() {
        EditFundingDescribeDialog target = this.target;
        // unbind may run only once. A second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etDescribe = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        completeView.setOnClickListener(null);
        completeView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}

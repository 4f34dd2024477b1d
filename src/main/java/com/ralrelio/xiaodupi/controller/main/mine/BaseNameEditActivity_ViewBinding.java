/*
 * Connects BaseNameEditActivity's fields to views under source and routes clicks on R.id.Tc to
 * clearBtnClick, and unbind reverses this. clearNameView keeps the clicked view so that unbind can
 * detach its listener after the target's fields are nulled.
 */
package com.ralrelio.xiaodupi.controller.main.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

/**
 * @ ClassName BaseNameEditActivity_ViewBinding
 */

public class BaseNameEditActivity_ViewBinding implements Unbinder {

    public BaseNameEditActivity target;

    public View clearNameView;

    public BaseNameEditActivity_ViewBinding(final BaseNameEditActivity target, View source) {
        this.target = target;

        // Each required lookup throws, with the quoted description in its message, when the id is
        // missing or the view has another type.
        target.nameET = Utils.findRequiredViewAsType(source, R.id.f8, "field 'nameET'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.Tc, "field 'clearNameIV' and method 'clearBtnClick'");
        target.clearNameIV = Utils.castView(view, R.id.Tc, "field 'clearNameIV'", ImageView.class);
        clearNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // When ClickInvoker.onClick returns true, the click is dropped before it reaches
                // the activity.
                if(ClickInvoker.onClick(view)) return;
                target.clearBtnClick();
            }
        });

        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.x6, "field 'btnConfirm'", ScaleButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ry, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseNameEditActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameET = null;
        target.clearNameIV = null;
        target.btnConfirm = null;
        target.tvTitle = null;

        clearNameView.setOnClickListener(null);
        clearNameView = null;

    }
}

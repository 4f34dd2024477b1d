/*
 * Dialog that shows a login failure message and closes from its confirm button. The layout comes
 * from LoginFailedDialogInflater through createBinding. onCreate fills in the message and wires
 * the button, which dismisses the dialog and then calls the optional dismiss listener.
 */
package com.ralrelio.login.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DialogLoginFailedBinding;
import kotlin.jvm.functions.Function1;
import unnamed.ResultSupplier;
import kotlin.Unit;

public final class LoginFailedDialog extends BaseBindingDialog<DialogLoginFailedBinding> {

    public ResultSupplier<Unit> dismissListener;

    @Override
    public Function1<LayoutInflater, DialogLoginFailedBinding> createBinding() {
        return LoginFailedDialogInflater.INSTANCE;
    }

    public final String message;
    public final String phone;

    public LoginFailedDialog(Context context, String mMessage, String phone) {
        super(context);
        this.message = mMessage;
        this.phone = phone;

    }

    /**
     * Returns this so the call can be chained after the constructor; the click handler reads the
     * field when tapped, so setting it any time before then works.
     */
    public final LoginFailedDialog setDismissListener(ResultSupplier<Unit> dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView contentView = this.getBinding().tvContent;
        contentView.setText(this.message);
        this.getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A true result from ClickInvoker.onClick drops the click: the dialog stays open
                // and no listener runs.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                LoginFailedDialog.this.dismiss();
                ResultSupplier<Unit> dismissListener = LoginFailedDialog.this.dismissListener;
                if (dismissListener != null) {
                    dismissListener.invoke();
                }
            }
        });
    }
}

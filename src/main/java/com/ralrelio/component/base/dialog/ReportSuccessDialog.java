/*
 * Shows a report success dialog with its own theme, which closes when its root view is tapped. The
 * view binding comes from SuccessDialogInflater, and the tap handler is set in onCreate once the
 * base setup has run.
 */
package com.ralrelio.component.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrelio.component.base.R;

import org.jetbrains.annotations.Nullable;

import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DialogReportSuccessBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReportSuccessDialog extends BaseBindingDialog<DialogReportSuccessBinding> {

    @Override
    public Function1<LayoutInflater, DialogReportSuccessBinding> getBindingInflater() {
        return SuccessDialogInflater.INSTANCE;
    }

    public ReportSuccessDialog(Context context) {
        super(context, R.style.ReportSuccessDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v){
                // A true result from ClickInvoker.onClick leaves the dialog open; any other tap on
                // the root dismisses it.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                dismiss();
            }
        });
    }
}

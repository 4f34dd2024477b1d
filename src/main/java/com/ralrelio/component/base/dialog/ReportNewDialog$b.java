package com.ralrelio.component.base.dialog;

import android.view.LayoutInflater;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.ReportNewDialogBinding;
import unnamed.u93;

/**
 * Stateless factory that inflates ReportNewDialogBinding. The one shared INSTANCE serves every
 * ReportNewDialog.
 */
public final class ReportNewDialog$b extends u93 implements Function1<LayoutInflater, ReportNewDialogBinding> {
    public static final ReportNewDialog$b INSTANCE = new ReportNewDialog$b();

    public ReportNewDialog$b() {
        super(1, ReportNewDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/component/base/databinding/ReportNewDialogBinding;", 0);
    }

    @Override
    public final ReportNewDialogBinding invoke(LayoutInflater p1) {
        Intrinsics.e(p1, "p1");
        return ReportNewDialogBinding.inflate(p1);
    }
}

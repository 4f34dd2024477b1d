package com.ralrelio.component.base.dialog;

import android.view.LayoutInflater;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.PairViewBinding;
import unnamed.u93;

/**
 * Stateless factory that inflates PairViewBinding. The single INSTANCE is shared by every
 * ReportSuccessDialog.
 */
public final class ReportSuccessDialog$a extends u93 implements Function1<LayoutInflater, PairViewBinding> {
    public static final ReportSuccessDialog$a INSTANCE = new ReportSuccessDialog$a();

    public ReportSuccessDialog$a() {
        super(1, PairViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/component/base/databinding/DialogReportSuccessBinding;", 0);
    }

    @Override
    public final PairViewBinding invoke(LayoutInflater p1) {
        Intrinsics.e(p1, "p1");
        return PairViewBinding.inflate(p1);
    }
}

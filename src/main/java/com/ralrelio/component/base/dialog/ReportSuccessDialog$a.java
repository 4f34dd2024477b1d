/*
 * Wraps the static inflate factory of PairViewBinding as a one-argument Kotlin function, letting
 * callers turn a LayoutInflater into that binding through the single shared INSTANCE instead of
 * calling inflate directly.
 */
package com.ralrelio.component.base.dialog;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PairViewBinding;
import unnamed.TypedRequest;

public final class ReportSuccessDialog$a extends TypedRequest implements Function1<LayoutInflater, PairViewBinding> {
    public static final ReportSuccessDialog$a INSTANCE = new ReportSuccessDialog$a();

    public ReportSuccessDialog$a() {
        super(1, PairViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/component/base/databinding/DialogReportSuccessBinding;", 0);
    }

    @Override
    public final PairViewBinding invoke(LayoutInflater p1) {
        // Rejects a null inflater with an exception before inflating.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return PairViewBinding.inflate(p1);
    }
}

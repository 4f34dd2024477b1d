/*
 * Adapts the static inflate factory of ReportNewDialogBinding into a one-argument Kotlin function,
 * so any code expecting a Function1 from LayoutInflater to binding can build this dialog's view
 * binding through the shared INSTANCE.
 */
package com.ralrelio.component.base.dialog;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReportNewDialogBinding;
import unnamed.TypedRequest;

public final class ReportNewDialog$b extends TypedRequest implements Function1<LayoutInflater, ReportNewDialogBinding> {
    public static final ReportNewDialog$b INSTANCE = new ReportNewDialog$b();

    public ReportNewDialog$b() {
        super(1, ReportNewDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/component/base/databinding/ReportNewDialogBinding;", 0);
    }

    @Override
    public final ReportNewDialogBinding invoke(LayoutInflater p1) {
        // Throws if the inflater is null, before any inflation is attempted.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ReportNewDialogBinding.inflate(p1);
    }
}

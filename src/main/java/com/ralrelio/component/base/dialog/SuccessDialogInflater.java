package com.ralrelio.component.base.dialog;

import android.view.LayoutInflater;

import org.jetbrains.annotations.NotNull;

import unnamed.DialogReportSuccessBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared function object that inflates the success dialog's binding. ReportSuccessDialog reuses
 * INSTANCE.
 */
public final class SuccessDialogInflater extends FunctionReferenceImpl implements Function1<android.view.LayoutInflater, DialogReportSuccessBinding> {
    public static final SuccessDialogInflater INSTANCE = new SuccessDialogInflater();

    public SuccessDialogInflater() {
        // Arity 1, with the name and signature strings describing
        // DialogReportSuccessBinding.inflate. Keep them matched to that method.
        super(1, DialogReportSuccessBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/component/base/databinding/DialogReportSuccessBinding;", 0);
    }

    @NotNull
    public final DialogReportSuccessBinding invoke(@NotNull LayoutInflater p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return DialogReportSuccessBinding.inflate(p1);
    }
}

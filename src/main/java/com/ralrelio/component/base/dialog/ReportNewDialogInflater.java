package com.ralrelio.component.base.dialog;

import android.view.LayoutInflater;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReportNewDialogBinding;

/**
 * Shared function object that inflates the report dialog's binding. getBindingInflater returns
 * INSTANCE, so dialogs do not each allocate one.
 */
public final class ReportNewDialogInflater extends FunctionReferenceImpl implements Function1<android.view.LayoutInflater, ReportNewDialogBinding> {
    public static final ReportNewDialogInflater INSTANCE = new ReportNewDialogInflater();

    public ReportNewDialogInflater() {
        // Arity 1, with the name and signature strings describing ReportNewDialogBinding.inflate.
        // Keep them matched to that method.
        super(1, ReportNewDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/component/base/databinding/ReportNewDialogBinding;", 0);
    }

    @Override
    @NotNull
    public final ReportNewDialogBinding invoke(@NotNull LayoutInflater p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ReportNewDialogBinding.inflate(p1);
    }
}

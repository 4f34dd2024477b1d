/*
 * Holds one shared function object that inflates a DialogReportSuccessBinding from a given
 * LayoutInflater. ReportSuccessDialog hands INSTANCE to its base class through getBindingInflater.
 */
package com.ralrelio.component.base.dialog;

import android.view.LayoutInflater;

import org.jetbrains.annotations.NotNull;

import unnamed.DialogReportSuccessBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessDialogInflater extends Lambda<DialogReportSuccessBinding> implements Function1<android.view.LayoutInflater, DialogReportSuccessBinding> {
    public static final SuccessDialogInflater INSTANCE = new SuccessDialogInflater();

    public SuccessDialogInflater() {
        // Arity 1: takes the LayoutInflater for DialogReportSuccessBinding.inflate.
        super(1);
    }

    @NotNull
    public final DialogReportSuccessBinding invoke(@NotNull LayoutInflater p1) {
        // A null inflater fails here rather than inside the inflate call.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return DialogReportSuccessBinding.inflate(p1);
    }
}

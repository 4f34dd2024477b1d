/*
 * Provides one shared, stateless function that inflates a ReportNewDialogBinding from a
 * LayoutInflater. ReportNewDialog returns INSTANCE from getBindingInflater so that its base dialog
 * can build the binding.
 */
package com.ralrelio.component.base.dialog;

import android.view.LayoutInflater;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReportNewDialogBinding;

public final class ReportNewDialogInflater extends Lambda<ReportNewDialogBinding> implements Function1<android.view.LayoutInflater, ReportNewDialogBinding> {
    public static final ReportNewDialogInflater INSTANCE = new ReportNewDialogInflater();

    public ReportNewDialogInflater() {
        // Arity 1: takes the LayoutInflater for ReportNewDialogBinding.inflate.
        super(1);
    }

    @Override
    @NotNull
    public final ReportNewDialogBinding invoke(@NotNull LayoutInflater p1) {
        // Fails on a null inflater before inflate is called.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ReportNewDialogBinding.inflate(p1);
    }
}

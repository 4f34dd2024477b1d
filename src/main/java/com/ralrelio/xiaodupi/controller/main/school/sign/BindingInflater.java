package com.ralrelio.xiaodupi.controller.main.school.sign;

import android.view.LayoutInflater;

import unnamed.DialogSignInBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Shared stateless inflater handed to the base dialog. It inflates without a parent view.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, DialogSignInBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // The name and descriptor strings must match DialogSignInBinding.inflate(LayoutInflater).
        super(1, DialogSignInBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/xiaodupi/databinding/DialogSignInBinding;", 0);
    }

    @Override
    public final DialogSignInBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        return DialogSignInBinding.inflate(layoutInflater);
    }
}

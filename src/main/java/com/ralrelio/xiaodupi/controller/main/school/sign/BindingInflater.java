/*
 * Stateless function object that inflates a DialogSignInBinding from a LayoutInflater.
 * SignInDialog hands out its shared INSTANCE from getBindingInflater.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign;

import android.view.LayoutInflater;

import unnamed.DialogSignInBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BindingInflater extends Lambda<DialogSignInBinding> implements Function1<LayoutInflater, DialogSignInBinding> {
    /**
     * One shared instance; it has no fields, so sharing it is harmless.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 1: takes the LayoutInflater that DialogSignInBinding.inflate(LayoutInflater) needs.
        super(1);
    }

    @Override
    public final DialogSignInBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        return DialogSignInBinding.inflate(layoutInflater);
    }
}

package com.ralrelio.xiaodupi.controller.main.school.sign;

import android.view.LayoutInflater;

import unnamed.DialogSignInBinding;
import unnamed.bg3;
import unnamed.eg3;
import unnamed.gf3;

/**
 * Shared stateless inflater handed to the base dialog. It inflates without a parent view.
 */
public final class BindingInflater extends bg3 implements gf3<LayoutInflater, DialogSignInBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // The name and descriptor strings must match DialogSignInBinding.inflate(LayoutInflater).
        super(1, DialogSignInBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/xiaodupi/databinding/DialogSignInBinding;", 0);
    }

    @Override
    public final DialogSignInBinding invoke(LayoutInflater layoutInflater) {
        eg3.e(layoutInflater, "p1");
        return DialogSignInBinding.inflate(layoutInflater);
    }
}

package com.ralrelio.component.base.view;

import android.view.LayoutInflater;

import unnamed.DialogCommonBinding;
import unnamed.bg3;
import unnamed.eg3;
import unnamed.gf3;

/**
 * Inflates DialogCommonBinding. CommonDialog.getInflater always returns the single INSTANCE.
 */
public final class Inflater extends bg3 implements gf3<LayoutInflater, DialogCommonBinding> {
    public static final Inflater INSTANCE = new Inflater();

    public Inflater() {
        super(1, DialogCommonBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/component/base/databinding/DialogCommonBinding;", 0);
    }

    @Override
    public final DialogCommonBinding invoke(LayoutInflater layoutInflater) {
        eg3.e(layoutInflater, "p1");
        return DialogCommonBinding.inflate(layoutInflater);
    }
}

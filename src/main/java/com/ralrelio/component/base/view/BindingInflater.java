package com.ralrelio.component.base.view;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

import unnamed.CommonDialogBinding;
import unnamed.Transformer;
import unnamed.TypedRequest;

/**
 * Shared stateless adapter that inflates CommonDialogBinding. The base dialog receives it through
 * createBinding.
 */
public final class BindingInflater extends TypedRequest implements Transformer<LayoutInflater, CommonDialogBinding> {

    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(1, CommonDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/component/base/databinding/DialogCommonBinding;", 0);
    }

    @Override
    public final CommonDialogBinding transform(LayoutInflater p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return CommonDialogBinding.inflate(p1);
    }
}

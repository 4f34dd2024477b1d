/*
 * Wraps DialogCommonBinding.inflate as a Transformer from LayoutInflater to binding, with one
 * shared INSTANCE for callers that need it as a function object.
 */
package com.ralrelio.component.base.view;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

import unnamed.DialogCommonBinding;
import unnamed.Transformer;
import unnamed.TypedRequest;

/**
 * Shared stateless adapter that inflates DialogCommonBinding. The base dialog receives it through
 * createBinding.
 */
public final class BindingInflater extends TypedRequest implements Transformer<LayoutInflater, DialogCommonBinding> {

    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Hands TypedRequest the owner class, name and JVM signature of the wrapped inflate
        // method.
        super(1, DialogCommonBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/component/base/databinding/DialogCommonBinding;", 0);
    }

    @Override
    public final DialogCommonBinding transform(LayoutInflater p1) {
        // A null inflater fails here with Kotlin's null-check exception, before inflate runs.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return DialogCommonBinding.inflate(p1);
    }
}

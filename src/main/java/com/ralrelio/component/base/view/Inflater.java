/*
 * A singleton function that inflates DialogCommonBinding from a LayoutInflater.
 * CommonDialog.getInflater returns INSTANCE, so every dialog shares this one instance, which holds
 * no state.
 */
package com.ralrelio.component.base.view;

import android.view.LayoutInflater;

import unnamed.DialogCommonBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class Inflater extends Lambda<DialogCommonBinding> implements Function1<LayoutInflater, DialogCommonBinding> {
    public static final Inflater INSTANCE = new Inflater();

    public Inflater() {
        super(1);
    }

    @Override
    public final DialogCommonBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        return DialogCommonBinding.inflate(layoutInflater);
    }
}

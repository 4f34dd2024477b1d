/*
 * Supplies one shared Kotlin function that inflates MainPanelBinding from a LayoutInflater;
 * ShopSuitDialog returns it from createBinding so that its base dialog can build the view.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MainPanelBinding;

public final class BindingInflater extends Lambda<MainPanelBinding> implements Function1<LayoutInflater, MainPanelBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // The arity passed to Lambda is 1, which matches the single LayoutInflater argument that
        // invoke takes.
        super(1);
    }

    @Override
    public final MainPanelBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        return MainPanelBinding.inflate(layoutInflater);
    }
}

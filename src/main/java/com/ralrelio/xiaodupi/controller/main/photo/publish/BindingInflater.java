/*
 * Supplies a TextTabBinding on demand by fetching the stored fragment's layout inflater only when
 * invoke runs, so TextTabFragment's lazy holder builds the binding on first use rather than at
 * construction.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import unnamed.RootViewHolder;
import unnamed.TextTabBinding;

public final class BindingInflater extends Lambda implements ResultSupplier {
    public final Fragment fragment;

    public BindingInflater(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final TextTabBinding invoke() {
        LayoutInflater layoutInflater = this.fragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return TextTabBinding.inflate(layoutInflater);
    }
}

/*
 * Supplies the view binding for a fragment on demand: invoke inflates a PhotoPickBinding with the
 * fragment's own layout inflater and hands it back as a RootViewHolder, so a lazy holder can build
 * the binding on first use.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PhotoPickBinding;
import unnamed.ResultSupplier;
import unnamed.RootViewHolder;

public final class BindingInflater extends Lambda implements ResultSupplier {
	public final Fragment fragment;

	public BindingInflater(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final RootViewHolder invoke() {
		LayoutInflater layoutInflater = fragment.getLayoutInflater();
		Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
		PhotoPickBinding binding = PhotoPickBinding.inflate(layoutInflater);
		return (RootViewHolder) binding;
	}
}

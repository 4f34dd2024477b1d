/*
 * Supplies the fragment's view binding on demand: invoke takes the layout inflater from the held
 * fragment and inflates a PhotoPickBinding with it, and PublishSelectPhotoFragment hands an
 * instance to its lazy binding.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PhotoPickBinding;
import unnamed.ResultSupplier;
import unnamed.RootViewHolder;

public final class BindingInitializer extends Lambda implements ResultSupplier {
    public final Fragment fragment;

    public BindingInitializer(Fragment fragment) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final RootViewHolder invoke() {
        // The inflater comes from the fragment, so the binding is built in the fragment's own
        // context and theme.
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return PhotoPickBinding.inflate(layoutInflater);
    }
}

/*
 * Returns the hosting activity's ViewModelStore when invoked. Used with ViewModelFactoryGetter in
 * createViewModelLazy, it scopes the view model to the activity, so fragments of that activity
 * asking for the same class share one instance.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements ResultSupplier<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached when the lazy
        // value is first read.
        ComponentActivity componentActivityRequireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(componentActivityRequireActivity, "requireActivity()");
        ViewModelStore viewModelStore = componentActivityRequireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}

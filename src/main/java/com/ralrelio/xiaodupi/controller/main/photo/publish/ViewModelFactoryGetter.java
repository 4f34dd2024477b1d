/*
 * Returns the hosting activity's default ViewModelProvider.Factory each time it is invoked. Paired
 * with ViewModelStoreGetter in createViewModelLazy, it makes the activity's factory create
 * TextTabFragment's PhotoPublishViewModel.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;

public final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements ResultSupplier<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // lazy view model must first be read while attached.
        ComponentActivity componentActivityRequireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(componentActivityRequireActivity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivityRequireActivity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

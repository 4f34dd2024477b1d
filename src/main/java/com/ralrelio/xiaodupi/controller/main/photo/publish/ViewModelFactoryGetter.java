package com.ralrelio.xiaodupi.controller.main.photo.publish;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.LambdaBase;
import unnamed.NullChecks;
import unnamed.ResultSupplier;

/**
 * Supplies the activity's default factory, to pair with the activity's store from
 * ViewModelStoreGetter.
 */
public final class ViewModelFactoryGetter extends LambdaBase<ViewModelProvider.Factory> implements ResultSupplier<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws when the fragment is detached. The first access to the lazy view
        // model must happen while the fragment is attached.
        ComponentActivity componentActivityRequireActivity = this.fragment.requireActivity();
        NullChecks.checkExpression(componentActivityRequireActivity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivityRequireActivity.getDefaultViewModelProviderFactory();
        NullChecks.checkExpression(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

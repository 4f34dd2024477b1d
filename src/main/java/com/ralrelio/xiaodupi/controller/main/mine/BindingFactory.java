/*
 * Supplies, on demand, a ChooserBinding inflated with the held activity's layout inflater, as a
 * zero-argument Kotlin lambda.
 */
package com.ralrelio.xiaodupi.controller.main.mine;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ChooserBinding;
import unnamed.ResultSupplier;
import unnamed.RootViewHolder;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements ResultSupplier {

    public final Activity activity;

    public BindingFactory(Activity activity) {
        // Arity 0 tells the Kotlin runtime that this lambda takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final RootViewHolder invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        return ChooserBinding.inflate(layoutInflater);
    }
}

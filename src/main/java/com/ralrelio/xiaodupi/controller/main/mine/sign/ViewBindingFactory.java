/*
 * Zero-argument supplier that builds a SignatureBinding from the given activity's layout inflater,
 * deferring inflation until invoke is called rather than at construction.
 */
package com.ralrelio.xiaodupi.controller.main.mine.sign;

import android.app.Activity;
import android.view.LayoutInflater;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import unnamed.SignatureBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingFactory extends Lambda implements ResultSupplier {

    public final Activity activity;

    public ViewBindingFactory(Activity activity) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // Stops here if the activity returns no inflater.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return SignatureBinding.inflate(layoutInflater);
    }

}

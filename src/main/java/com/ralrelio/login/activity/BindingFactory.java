/*
 * Supplies a dialog view binding on demand: each call to invoke inflates a new one with the stored
 * activity's layout inflater.
 */
package com.ralrelio.login.activity;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.DialogBinding2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import unnamed.RootViewHolder;

public final class BindingFactory extends Lambda implements ResultSupplier {
    public final Activity activity;

    @Override
    public final RootViewHolder invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // Kotlin null check that throws before inflation if the activity returns no inflater.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return DialogBinding2.inflate(layoutInflater);
    }

    public BindingFactory(Activity activity) {
        // Arity zero, since invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}

/*
 * Supplies the no-argument function that CheckPasswordActivity's lazy binding calls to build its
 * view binding from the activity's own layout inflater.
 */
package com.ralrelio.login.activity;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ActivityCheckPasswordBinding;

/**
 * Inflates the view binding of {@link CheckPasswordActivity} on first use.
 */
public final class CheckPasswordActivity$BindingInitializer extends Lambda implements Function0 {
    public final Activity activity;

    public CheckPasswordActivity$BindingInitializer(Activity activity) {
        // super(0) records an arity of zero, which matches Function0, whose invoke takes no
        // arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // Fails with the message layoutInflater if the activity returns a null inflater, before
        // any inflation takes place.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return ActivityCheckPasswordBinding.inflate(layoutInflater);
    }
}

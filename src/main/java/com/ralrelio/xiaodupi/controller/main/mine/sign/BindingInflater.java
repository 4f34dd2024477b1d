/*
 * Supplies the change-signature screen's view binding on demand. As a no-argument function it is
 * handed to a lazy holder, and each invoke inflates a new ActivityChangeSignatureBinding with the
 * activity's layout inflater.
 */
package com.ralrelio.xiaodupi.controller.main.mine.sign;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ActivityChangeSignatureBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;

public final class BindingInflater extends Lambda implements Function0 {

    public final Activity activity;

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return ActivityChangeSignatureBinding.inflate(layoutInflater);
    }

    public BindingInflater(Activity activity) {
        // The 0 passed up is the arity, which matches Function0.
        super(0);
        this.activity = activity;
    }
}

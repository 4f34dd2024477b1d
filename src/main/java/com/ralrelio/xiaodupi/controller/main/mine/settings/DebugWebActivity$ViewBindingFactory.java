/*
 * Supplies the view binding for DebugWebActivity by inflating ActivityDebugWebBinding with the
 * activity's own LayoutInflater. The activity wraps this in a lazy delegate, so invoke runs once,
 * on the first createBinding call.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ActivityDebugWebBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import androidx.viewbinding.ViewBinding;

public final class DebugWebActivity$ViewBindingFactory extends Lambda implements ResultSupplier {
    public final Activity activity;

    public DebugWebActivity$ViewBindingFactory(Activity activity) {
        // Passes 0 to Lambda as the arity, which matches the no-argument invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return ActivityDebugWebBinding.inflate(layoutInflater);
    }
}

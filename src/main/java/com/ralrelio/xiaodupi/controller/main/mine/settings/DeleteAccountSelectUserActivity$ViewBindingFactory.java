/*
 * Supplies the view binding for DeleteAccountSelectUserActivity by inflating
 * ActivityDeleteAccountSelectBinding with the activity's LayoutInflater. The activity's lazy
 * delegate calls invoke once, the first time createBinding is called.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ActivityDeleteAccountSelectBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import androidx.viewbinding.ViewBinding;

public final class DeleteAccountSelectUserActivity$ViewBindingFactory extends Lambda implements ResultSupplier {
    public final Activity activity;

    public DeleteAccountSelectUserActivity$ViewBindingFactory(Activity activity) {
        // Arity 0 for Lambda, matching the argument-free invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return ActivityDeleteAccountSelectBinding.inflate(layoutInflater);
    }
}

/*
 * Supplies the view binding for DeleteAccountActivity by inflating ActivityDeleteAccountBinding
 * from the activity's LayoutInflater. The activity's lazy delegate calls invoke only once, on the
 * first createBinding call.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ActivityDeleteAccountBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import androidx.viewbinding.ViewBinding;

public final class DeleteAccountActivity$ViewBindingFactory extends Lambda implements ResultSupplier {
    public final Activity activity;

    public DeleteAccountActivity$ViewBindingFactory(Activity activity) {
        // Arity 0 for Lambda, matching the parameterless invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return ActivityDeleteAccountBinding.inflate(layoutInflater);
    }
}

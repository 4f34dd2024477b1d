/*
 * A zero-argument factory that SwitchGenderActivity wraps in a lazy value. When invoked, it
 * inflates SwitchGenderBinding with the activity's layout inflater.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.view.LayoutInflater;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import unnamed.SwitchGenderBinding;
import androidx.viewbinding.ViewBinding;

public final class SwitchGenderBindingFactory extends Lambda
        implements ResultSupplier {

    public final Activity activity;

    public SwitchGenderBindingFactory(Activity activity) {
        // 0 is the Kotlin lambda's arity; invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        // No parent view is given, so the binding's root is left for the activity to attach.
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        return SwitchGenderBinding.inflate(layoutInflater);
    }
}

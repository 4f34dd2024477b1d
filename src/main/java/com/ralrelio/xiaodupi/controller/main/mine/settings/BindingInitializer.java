/*
 * Supplies the debug screen's view binding to a lazy holder: invoke inflates it with the given
 * activity's layout inflater, so the layout is built only when it is first requested.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ActivityDebugBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

// Lazily inflates the debug screen's view binding.
public final class BindingInitializer extends Lambda implements Function0 {
    public final Activity activity;

    public BindingInitializer(Activity activity) {
        // Arity zero: invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        return ActivityDebugBinding.inflate(layoutInflater);
    }
}

/*
 * A zero-argument Kotlin function object that builds an EmojiPickerBinding from the stored
 * activity's layout inflater, so the binding is created only when invoke runs.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.EmojiPickerBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class BindingInflater extends Lambda implements Function0 {
    public final Activity activity;

    public BindingInflater(Activity activity) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // Each call inflates a new binding.
        return EmojiPickerBinding.inflate(layoutInflater);
    }
}

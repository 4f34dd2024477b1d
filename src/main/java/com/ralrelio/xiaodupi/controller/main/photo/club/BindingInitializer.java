/*
 * Wraps view inflation in a no-argument function, so a ClubMemberBinding is only built from the
 * held activity's inflater when invoke is called.
 */
package com.ralrelio.xiaodupi.controller.main.photo.club;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ClubMemberBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Lambda;

public final class BindingInitializer extends Lambda implements Function0 {
    public final Activity activity;

    public BindingInitializer(Activity activity) {
        // The arity passed to Lambda is 0, matching Function0's no-argument invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ClubMemberBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        return ClubMemberBinding.inflate(layoutInflater);
    }
}

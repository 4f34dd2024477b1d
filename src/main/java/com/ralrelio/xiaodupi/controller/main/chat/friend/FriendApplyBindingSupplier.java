/*
 * Supplies a view binding built from an activity: each invoke reads the activity's layout inflater
 * and inflates a fresh RecyclerLayoutBinding from it, returned through the ViewBinding type.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.view.LayoutInflater;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.RecyclerLayoutBinding;
import unnamed.ResultSupplier;
import androidx.viewbinding.ViewBinding;

public final class FriendApplyBindingSupplier extends Lambda implements ResultSupplier {
    public final Activity $this_viewBinding;

    public FriendApplyBindingSupplier(Activity activity) {
        super(0);
        this.$this_viewBinding = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.$this_viewBinding.getLayoutInflater();
        // Throws, naming layoutInflater, if the activity returned null, so inflation is never
        // attempted with a null inflater.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return RecyclerLayoutBinding.inflate(layoutInflater);
    }
}

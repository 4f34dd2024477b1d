/*
 * Supplies a layout binding built from an activity: each call to invoke takes the activity's
 * layout inflater and inflates a new RecyclerLayoutBinding4 with it, so nothing is cached or
 * shared between calls.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.view.LayoutInflater;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.RecyclerLayoutBinding4;
import unnamed.ResultSupplier;
import unnamed.RootViewHolder;

public final class DiscussionGroupBindingSupplier extends Lambda implements ResultSupplier {
    public final Activity $this_viewBinding;

    public DiscussionGroupBindingSupplier(Activity activity) {
        // Arity zero, matching invoke, which takes no arguments.
        super(0);
        this.$this_viewBinding = activity;
    }

    @Override
    public final RootViewHolder invoke() {
        LayoutInflater layoutInflater = this.$this_viewBinding.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return RecyclerLayoutBinding4.inflate(layoutInflater);
    }
}

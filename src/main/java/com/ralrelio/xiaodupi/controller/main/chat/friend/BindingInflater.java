/*
 * Supplies the lazy view-binding factory for the friend-apply list screen: when invoked, it
 * inflates FriendApplyListBinding with the wrapped activity's LayoutInflater.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import unnamed.FriendApplyListBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class BindingInflater extends Lambda implements Function0 {
    public final Activity $this_binding;

    public BindingInflater(final Activity activity) {
        // super(0) records an arity of zero, matching Function0's no-argument invoke.
        super(0);
        this.$this_binding = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.$this_binding.getLayoutInflater();
        // Throws at once if the activity returns a null inflater, instead of handing null to
        // inflate.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return FriendApplyListBinding.inflate(layoutInflater);
    }
}

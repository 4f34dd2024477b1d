/*
 * Supplies the view binding for the friend recall list screen; FriendRecallListActivity wraps it
 * in a Kotlin lazy value, so invoke runs once, on first use, and inflates the layout with the held
 * activity's inflater.
 */
package com.ralrelio.xiaodupi.controller.main.chat;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ActivityFriendRecallListBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import androidx.viewbinding.ViewBinding;

public final class BindingFactory extends Lambda implements ResultSupplier {

    public final Activity activity;

    public BindingFactory(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Inflated without a parent, so the returned binding's root is not yet attached to any
        // view.
        return ActivityFriendRecallListBinding.inflate(layoutInflater);
    }
}

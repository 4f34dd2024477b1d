/*
 * Initializer for DiscussionGroupListActivity's lazy binding; when invoked it inflates
 * DiscussionGroupListBinding with the activity's LayoutInflater.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import unnamed.DiscussionGroupListBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class DiscussionGroupListActivityBindingLoader extends Lambda implements Function0 {
    public final Activity activity;

    public DiscussionGroupListActivityBindingLoader(Activity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Inflation happens here, so it runs when binding.getValue() is first called, not when the
     * loader is constructed.
     */
    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return DiscussionGroupListBinding.inflate(layoutInflater);
    }

}

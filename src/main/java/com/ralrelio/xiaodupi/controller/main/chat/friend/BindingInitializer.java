package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ActivityPrivateConversationSettingBinding;
import unnamed.eg3;
import unnamed.fg3;
import unnamed.hi;
import unnamed.ve3;

/**
 * Supplies the view binding for binding$delegate, inflating it with the owning activity's
 * LayoutInflater when it is first requested.
 */
public final class BindingInitializer extends fg3 implements ve3 {
    public final Activity activity;

    public BindingInitializer(Activity activity) {
        // 0 is this function's arity. invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final hi invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        eg3.d(layoutInflater, "layoutInflater");
        return ActivityPrivateConversationSettingBinding.inflate(layoutInflater);
    }
}

/*
 * Inflates the private-conversation settings binding on demand. The owning activity passes itself
 * in, and the no-argument invoke takes that activity's layout inflater and returns the inflated
 * binding, so inflation waits until the binding is first needed.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ActivityPrivateConversationSettingBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;

public final class BindingInitializer extends Lambda implements Function0 {
    public final Activity activity;

    public BindingInitializer(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return ActivityPrivateConversationSettingBinding.inflate(layoutInflater);
    }
}

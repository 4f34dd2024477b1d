/*
 * Creates a ChatSettingBinding using the layout inflater of the activity it was given.
 * ChatSettingActivity wraps one instance in a Lazy, which caches the binding after the first
 * invoke.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import unnamed.ChatSettingBinding;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

/* Inflates the chat setting layout when the binding is first needed. */
public final class ChatSettingBindingFactory extends Lambda implements Function0 {
    public final Activity activity;

    public ChatSettingBindingFactory(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        return ChatSettingBinding.inflate(layoutInflater);
    }
}

/*
 * Binds ChatIllegalView's warning view and two text views from the inflated layout, throwing if
 * any is missing. unbind nulls all three once and throws IllegalStateException on a repeat call.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ChatIllegalView_ViewBinding implements Unbinder {
    public ChatIllegalView target;

    public ChatIllegalView_ViewBinding(ChatIllegalView chatIllegalView, View view) {
        this.target = chatIllegalView;
        // warnView is looked up without a type check because the field is a plain View, unlike the
        // two XDPTextView fields.
        chatIllegalView.warnView = Utils.findRequiredView(view, R.id.sD, "field 'warnView'");
        chatIllegalView.tvWarn = Utils.findRequiredViewAsType(view, R.id.Fy, "field 'tvWarn'", XDPTextView.class);
        chatIllegalView.tvOtherWarn = Utils.findRequiredViewAsType(view, R.id.kx, "field 'tvOtherWarn'", XDPTextView.class);
    }

    @Override
    public void unbind() {
        ChatIllegalView chatIllegalView = this.target;
        if (chatIllegalView != null) {
            this.target = null;
            chatIllegalView.warnView = null;
            chatIllegalView.tvWarn = null;
            chatIllegalView.tvOtherWarn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

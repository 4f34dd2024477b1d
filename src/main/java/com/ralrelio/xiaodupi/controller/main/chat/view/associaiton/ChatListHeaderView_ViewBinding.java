/*
 * Binds ChatListHeaderView's status text view: the constructor looks up R.id.vv under source as an
 * XDPTextView and stores it in the target's field, and unbind clears that field and the target
 * reference.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view.associaiton;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ChatListHeaderView_ViewBinding implements Unbinder {
    public ChatListHeaderView target;

    public ChatListHeaderView_ViewBinding(ChatListHeaderView target, View source) {
        this.target = target;

        target.tvChatTabStatus = Utils.findRequiredViewAsType(source, R.id.vv, "field 'tvChatTabStatus'", XDPTextView.class);
    }

    @Override
    public void unbind() {
        ChatListHeaderView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChatTabStatus = null;
    }
}

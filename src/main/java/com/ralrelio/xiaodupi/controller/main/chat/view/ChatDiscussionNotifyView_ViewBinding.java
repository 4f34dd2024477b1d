/*
 * Connects the contentText field of a ChatDiscussionNotifyView to the required view with the
 * matching id in the source, and sets the field back to null on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatDiscussionNotifyView_ViewBinding implements Unbinder {
    public ChatDiscussionNotifyView target;

    public ChatDiscussionNotifyView_ViewBinding(ChatDiscussionNotifyView target, View source) {
        this.target = target;

        target.contentText = Utils.findRequiredViewAsType(source, R.id.C6, "field 'contentText'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatDiscussionNotifyView target = this.target;
        // Unbinding sets target to null, so a second unbind throws and each binding can be
        // released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentText = null;
    }
}

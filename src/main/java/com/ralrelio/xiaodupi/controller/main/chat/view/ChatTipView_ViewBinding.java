/*
 * Binds ChatTipView's contentText by id and fails if the view is missing or is not a TextView.
 * unbind nulls the field and throws IllegalStateException on a second call.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatTipView_ViewBinding implements Unbinder {
    public ChatTipView target;

    public ChatTipView_ViewBinding(ChatTipView target, View source) {
        this.target = target;

        target.contentText = Utils.findRequiredViewAsType(source, R.id.C6, "field 'contentText'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatTipView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentText = null;
    }
}

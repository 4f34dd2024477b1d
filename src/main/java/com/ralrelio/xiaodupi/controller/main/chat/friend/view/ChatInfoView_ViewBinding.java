/*
 * Connects ChatInfoView's contentTextView field to the text view found under the given source
 * view, and clears that link on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatInfoView_ViewBinding implements Unbinder {
    public ChatInfoView target;

    public ChatInfoView_ViewBinding(ChatInfoView target, View source) {
        this.target = target;

        // Throws when the source has no view with id C6 or when that view is not a TextView.
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.C6, "field 'contentTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatInfoView target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTextView = null;
    }
}

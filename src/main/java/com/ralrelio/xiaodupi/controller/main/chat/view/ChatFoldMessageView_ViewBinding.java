/*
 * Fills ChatFoldMessageView's ivFold and tvRight from the given root view, throwing if either
 * child is absent or of the wrong type; unbind nulls them again.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatFoldMessageView_ViewBinding implements Unbinder {
    public ChatFoldMessageView target;

    public ChatFoldMessageView_ViewBinding(ChatFoldMessageView chatFoldMessageView, View view) {
        this.target = chatFoldMessageView;
        chatFoldMessageView.ivFold = Utils.findRequiredViewAsType(view, R.id.eb, "field 'ivFold'", ImageView.class);
        chatFoldMessageView.tvRight = Utils.findRequiredViewAsType(view, R.id.cu, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatFoldMessageView chatFoldMessageView = this.target;
        if (chatFoldMessageView != null) {
            // Clearing target first marks the binding as spent, so any later unbind reaches the
            // IllegalStateException.
            this.target = null;
            chatFoldMessageView.ivFold = null;
            chatFoldMessageView.tvRight = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

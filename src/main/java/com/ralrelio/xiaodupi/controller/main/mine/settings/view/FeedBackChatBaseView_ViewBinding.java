/*
 * Adds this view's text bubble to the chat message bindings. The parent constructor binds its own
 * views first, then textView is looked up under C6. unbind clears textView before handing off to
 * the parent's unbind.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatMessageBaseView_ViewBinding;

public class FeedBackChatBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
    public FeedBackChatBaseView target;

    public FeedBackChatBaseView_ViewBinding(FeedBackChatBaseView target, View source) {
        super(target, source);

        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.C6, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedBackChatBaseView target = this.target;
        // Throws on a second call, and then the parent's unbind is not reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;

        super.unbind();
    }
}

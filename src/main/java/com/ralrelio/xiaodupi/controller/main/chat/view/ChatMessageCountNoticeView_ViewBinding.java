package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

/**
 * Binds the count text and the arrow; there are no listeners to remove.
 */
public class ChatMessageCountNoticeView_ViewBinding implements Unbinder {
    public ChatMessageCountNoticeView target;

    public ChatMessageCountNoticeView_ViewBinding(final ChatMessageCountNoticeView target, View source) {
        this.target = target;
        target.messageCountTV = Utils.findRequiredViewAsType(source, R.id.Kw, "field 'messageCountTV'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.za, "field 'ivArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        ChatMessageCountNoticeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageCountTV = null;
        target.ivArrow = null;
    }
}

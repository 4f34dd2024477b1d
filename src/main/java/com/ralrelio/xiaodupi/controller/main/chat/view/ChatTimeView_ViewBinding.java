/*
 * Binds ChatTimeView's timeText by id when ButterKnife.bind runs in initView. unbind nulls the
 * field and throws IllegalStateException if the binding was already cleared.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatTimeView_ViewBinding implements Unbinder {
    public ChatTimeView target;

    public ChatTimeView_ViewBinding(ChatTimeView target, View source) {
        this.target = target;

        target.timeText = Utils.findRequiredViewAsType(source, R.id.C6, "field 'timeText'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatTimeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeText = null;
    }
}

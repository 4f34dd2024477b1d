/*
 * Assigns the title, content and choice-container views, found by id in the inflated layout, to
 * the target's fields; unbind clears them again.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatChoiceView_ViewBinding implements Unbinder {
    public ChatChoiceView target;

    public ChatChoiceView_ViewBinding(ChatChoiceView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.linearChoice = Utils.findRequiredViewAsType(source, R.id.linear_choice, "field 'linearChoice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChatChoiceView target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.linearChoice = null;
    }
}

/*
 * Adds the unread marker of ChatEmotionLeftView to the emotion binding and clears it again before
 * the parent bindings are released.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ChatEmotionLeftView_ViewBinding extends ChatEmotionBaseView_ViewBinding {
    public ChatEmotionLeftView leftTarget;

    public ChatEmotionLeftView_ViewBinding(ChatEmotionLeftView target, View source) {
        super(target, source);
        this.leftTarget = target;

        target.noReadView = Utils.findRequiredViewAsType(source, R.id.hi, "field 'noReadView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatEmotionLeftView target = this.leftTarget;
        // Each binding level keeps its own target reference, so a repeated unbind fails at this
        // level before the parent's check runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.leftTarget = null;

        target.noReadView = null;

        super.unbind();
    }
}

/*
 * Extends the base message binding with ChatImageBaseView's six image-row views. The superclass
 * constructor binds its fields first, then each child here is looked up by resource id and type,
 * throwing if missing. unbind nulls the six fields before delegating to the superclass. A second
 * call throws IllegalStateException because target is already cleared.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class ChatImageBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
    public ChatImageBaseView target;

    public ChatImageBaseView_ViewBinding(ChatImageBaseView chatImageBaseView, View view) {
        super(chatImageBaseView, view);
        this.target = chatImageBaseView;
        chatImageBaseView.imageLayout = Utils.findRequiredViewAsType(view, R.id.aa, "field 'imageLayout'", RelativeLayout.class);
        chatImageBaseView.progressText = Utils.findRequiredViewAsType(view, R.id.Qy, "field 'progressText'", TextView.class);
        chatImageBaseView.imageContent = Utils.findRequiredViewAsType(view, R.id.Z9, "field 'imageContent'", ImageView.class);
        chatImageBaseView.overdueImg = Utils.findRequiredViewAsType(view, R.id.Ii, "field 'overdueImg'", ImageView.class);
        chatImageBaseView.groupMemberName = Utils.findRequiredViewAsType(view, R.id.jw, "field 'groupMemberName'", VipNameView.class);
        chatImageBaseView.tvRole = Utils.findRequiredViewAsType(view, R.id.Mx, "field 'tvRole'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatImageBaseView chatImageBaseView = this.target;
        if (chatImageBaseView != null) {
            this.target = null;
            chatImageBaseView.imageLayout = null;
            chatImageBaseView.progressText = null;
            chatImageBaseView.imageContent = null;
            chatImageBaseView.overdueImg = null;
            chatImageBaseView.groupMemberName = null;
            chatImageBaseView.tvRole = null;
            // Superclass fields are released last, the reverse of the constructor, which binds
            // them first.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

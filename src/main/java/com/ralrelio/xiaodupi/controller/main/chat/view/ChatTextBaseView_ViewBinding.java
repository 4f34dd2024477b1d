/*
 * Connects the base text view's fields to views in an inflated hierarchy by id, and
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. The parent
 * binding runs first, so the base message fields are set before these. unbind clears this class's
 * fields and then the parent's.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class ChatTextBaseView_ViewBinding extends ChatMessageBaseView_ViewBinding {
    public ChatTextBaseView target;

    public ChatTextBaseView_ViewBinding(ChatTextBaseView target, View source) {
        super(target, source);

        this.target = target;

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.ql, "field 'rlRoot'", RelativeLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.C6, "field 'textView'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.pl, "field 'rlContent'", RelativeLayout.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.kf, "field 'ivVip'", ImageView.class);
        target.groupMemberName = Utils.findRequiredViewAsType(source, R.id.jw, "field 'groupMemberName'", VipNameView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.Mx, "field 'tvRole'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatTextBaseView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields are cleared, so a later unbind call hits the check
        // above and throws.
        this.target = null;

        target.rlRoot = null;
        target.textView = null;
        target.rlContent = null;
        target.ivVip = null;
        target.groupMemberName = null;
        target.tvRole = null;

        super.unbind();
    }
}

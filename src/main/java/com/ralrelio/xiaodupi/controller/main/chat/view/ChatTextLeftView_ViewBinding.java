/*
 * Binds the incoming text view's message container and warning views by id, after the parent
 * binding has set the base fields. unbind nulls these four fields before delegating to the parent,
 * and it throws IllegalStateException if it is called twice.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ChatTextLeftView_ViewBinding extends ChatTextBaseView_ViewBinding {
    public ChatTextLeftView target;

    public ChatTextLeftView_ViewBinding(ChatTextLeftView target, View source) {
        super(target, source);

        this.target = target;

        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.Ql, "field 'rlMessage'", RelativeLayout.class);
        // findRequiredView checks only that the view exists, since warnView is declared as a plain
        // View.
        target.warnView = Utils.findRequiredView(source, R.id.sD, "field 'warnView'");
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.Fy, "field 'tvWarn'", XDPTextView.class);
        target.ivWarn = Utils.findRequiredViewAsType(source, R.id.pf, "field 'ivWarn'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatTextLeftView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMessage = null;
        target.warnView = null;
        target.tvWarn = null;
        target.ivWarn = null;

        super.unbind();
    }
}

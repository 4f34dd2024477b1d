/*
 * Binds the outgoing text view's avatar, text and warning views by id after the parent binding has
 * bound the base fields. unbind nulls these fields and then delegates to the parent. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class ChatTextRightView_ViewBinding extends ChatTextBaseView_ViewBinding {
    public ChatTextRightView target;

    public ChatTextRightView_ViewBinding(ChatTextRightView target, View source) {
        super(target, source);

        this.target = target;

        target.avatarView = Utils.findRequiredViewAsType(source, R.id.y, "field 'avatarView'", RoundedAvatarView.class);
        // Because target is typed as ChatTextRightView, this assigns the subclass's own textView
        // field. The parent binding has already pointed the base field at the same view, and each
        // unbind clears only its own field.
        target.textView = Utils.findRequiredViewAsType(source, R.id.C6, "field 'textView'", TextView.class);
        target.warnView = Utils.findRequiredView(source, R.id.sD, "field 'warnView'");
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.Fy, "field 'tvWarn'", XDPTextView.class);
        target.ivWarn = Utils.findRequiredViewAsType(source, R.id.pf, "field 'ivWarn'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatTextRightView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.textView = null;
        target.warnView = null;
        target.tvWarn = null;
        target.ivWarn = null;

        super.unbind();
    }
}

/*
 * Layers this subclass's avatarView and its own textView over the bindings made by
 * FeedBackChatBaseView_ViewBinding. unbind clears both, then lets the parent clear the inherited
 * textView and its other views.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;

public class FeedBackChatRightView_ViewBinding extends FeedBackChatBaseView_ViewBinding {
    public FeedBackChatRightView target;

    public FeedBackChatRightView_ViewBinding(FeedBackChatRightView target, View source) {
        super(target, source);

        this.target = target;

        target.avatarView = Utils.findRequiredViewAsType(source, R.id.y, "field 'avatarView'", RoundedAvatarView.class);
        // C6 is looked up again; the parent binder already stored it in the base class's field, so
        // both fields end up on the same TextView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.C6, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedBackChatRightView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.textView = null;

        super.unbind();
    }
}

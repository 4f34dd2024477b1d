/*
 * Assigns the four required widgets of the share row by id and type and attaches no listeners.
 * unbind nulls those fields on the row after checking that the bindings have not already been
 * cleared.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class ShareFriendListItemView_ViewBinding implements Unbinder {

    public ShareFriendListItemView target;

    public ShareFriendListItemView_ViewBinding(ShareFriendListItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another class; the description
        // string names the field in that error.
        target.roundedAvatarView = Utils.findRequiredViewAsType(source, R.id.rounded_avatar_view, "field 'roundedAvatarView'", RoundedAvatarView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", VipNameView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", XDPTextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ShareFriendListItemView target = this.target;
        // A second unbind throws, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundedAvatarView = null;
        target.tvUserName = null;
        target.tvTopTitle = null;
        target.contentLayout = null;
    }
}

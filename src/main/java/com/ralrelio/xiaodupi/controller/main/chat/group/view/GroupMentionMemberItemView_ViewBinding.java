/*
 * Binds contentLayout for GroupMentionMemberItemView on top of the inherited FriendListItemView
 * bindings. The constructor lets the parent bind its fields first. unbind clears this class's
 * field before calling super, and a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.FriendListItemView_ViewBinding;

public class GroupMentionMemberItemView_ViewBinding extends FriendListItemView_ViewBinding {
    public GroupMentionMemberItemView target;

    public GroupMentionMemberItemView_ViewBinding(GroupMentionMemberItemView target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if content_layout is missing or is not a LinearLayout.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupMentionMemberItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;

        super.unbind();
    }
}

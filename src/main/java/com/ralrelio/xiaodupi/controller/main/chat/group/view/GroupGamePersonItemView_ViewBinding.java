/*
 * Looks up the avatar, name and ordinal views by id in the source hierarchy and stores them in the
 * target's public fields. unbind drops the target reference first and then nulls each field.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;

public class GroupGamePersonItemView_ViewBinding implements Unbinder {
    public GroupGamePersonItemView target;

    public GroupGamePersonItemView_ViewBinding(GroupGamePersonItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has a different type, so
        // the layout must contain all three views with these types.
        target.roundedUser = Utils.findRequiredViewAsType(source, R.id.Fm, "field 'roundedUser'", RoundedAvatarView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.Vw, "field 'tvName'", TextView.class);
        target.tvOrdinal = Utils.findRequiredViewAsType(source, R.id.ix, "field 'tvOrdinal'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupGamePersonItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundedUser = null;
        target.tvName = null;
        target.tvOrdinal = null;
    }
}

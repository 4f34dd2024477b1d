/*
 * Fills GroupGameRoleItemView's six public view fields by looking up each id in the source
 * hierarchy with a type check, and unbind reverses this by nulling them all. The fields are bound
 * in the same order in which the view declares them.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;

public class GroupGameRoleItemView_ViewBinding implements Unbinder {
    public GroupGameRoleItemView target;

    /**
     * A missing id or a mismatched view type makes findRequiredViewAsType throw during binding,
     * with the field named in its message.
     */
    public GroupGameRoleItemView_ViewBinding(GroupGameRoleItemView target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.Hv, "field 'tvContent'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.lg, "field 'llContent'", LinearLayout.class);
        target.roundedUser = Utils.findRequiredViewAsType(source, R.id.Fm, "field 'roundedUser'", RoundedAvatarView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.kf, "field 'ivVip'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.Vw, "field 'tvName'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.Mx, "field 'tvRole'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupGameRoleItemView target = this.target;
        // The binding is single-use: target is cleared before the fields, so a second unbind hits
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.llContent = null;
        target.roundedUser = null;
        target.ivVip = null;
        target.tvName = null;
        target.tvRole = null;
    }
}

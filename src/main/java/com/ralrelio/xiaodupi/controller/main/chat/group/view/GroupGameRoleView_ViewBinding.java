/*
 * Binds the eight public view fields of GroupGameRoleView from the source hierarchy and releases
 * them in unbind. Each lookup checks both presence and type, so the layout and the field types
 * must agree. After unbind the target's fields are null and this object cannot be reused.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.NoScrollGridView;

public class GroupGameRoleView_ViewBinding implements Unbinder {
    public GroupGameRoleView target;

    public GroupGameRoleView_ViewBinding(GroupGameRoleView target, View source) {
        this.target = target;

        // GroupGameRoleItemView also binds ids Fm, kf and Vw with these same view types, so both
        // layouts use those ids for matching kinds of views.
        target.roundedUser = Utils.findRequiredViewAsType(source, R.id.Fm, "field 'roundedUser'", RoundedAvatarView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.kf, "field 'ivVip'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.Vw, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ry, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.my, "field 'tvTip'", TextView.class);
        target.tvPlayerNumber = Utils.findRequiredViewAsType(source, R.id.nx, "field 'tvPlayerNumber'", TextView.class);
        target.tvMineRole = Utils.findRequiredViewAsType(source, R.id.Lw, "field 'tvMineRole'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.y9, "field 'gridView'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        GroupGameRoleView target = this.target;
        // Guards against a repeated unbind. The target is cleared before its fields, so this check
        // trips on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundedUser = null;
        target.ivVip = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvTip = null;
        target.tvPlayerNumber = null;
        target.tvMineRole = null;
        target.gridView = null;
    }
}

/*
 * Binds the target's gridView field to the NoScrollGridView found by id in the source hierarchy,
 * and clears it again on unbind.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.NoScrollGridView;

public class GroupGamePersonView_ViewBinding implements Unbinder {
    public GroupGamePersonView target;

    public GroupGamePersonView_ViewBinding(GroupGamePersonView target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.y9, "field 'gridView'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local before nulling the field lets the method still clear gridView
        // while marking this binding as spent.
        GroupGamePersonView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}

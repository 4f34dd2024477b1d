/*
 * Wires AvatarListItemView's avatar field to the view found by id in the source hierarchy, and
 * unbind later nulls that field. ButterKnife.bind creates an instance of this class for the view.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;

public class AvatarListItemView_ViewBinding implements Unbinder {
    public AvatarListItemView target;

    public AvatarListItemView_ViewBinding(AvatarListItemView target, View source) {
        this.target = target;

        target.roundedAvatarView = Utils.findRequiredViewAsType(source, R.id.Gm, "field 'roundedAvatarView'", RoundedAvatarView.class);
    }

    @Override
    public void unbind() {
        AvatarListItemView target = this.target;
        // A second unbind call throws instead of passing silently, because the first call has
        // already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundedAvatarView = null;
    }
}

/*
 * Assigns the award image and caption views of an InviteAwardDialItemView by id, throwing if
 * either is missing or of the wrong type. unbind sets both back to null.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class InviteAwardDialItemView_ViewBinding implements Unbinder {
    public InviteAwardDialItemView target;

    public InviteAwardDialItemView_ViewBinding(InviteAwardDialItemView target, View source) {
        this.target = target;

        target.awardIv = Utils.findRequiredViewAsType(source, R.id.Ac, "field 'awardIv'", ImageView.class);
        target.awardDescribeTv = Utils.findRequiredViewAsType(source, R.id.kv, "field 'awardDescribeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteAwardDialItemView target = this.target;
        // Throws on a repeat call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.awardIv = null;
        target.awardDescribeTv = null;
    }
}

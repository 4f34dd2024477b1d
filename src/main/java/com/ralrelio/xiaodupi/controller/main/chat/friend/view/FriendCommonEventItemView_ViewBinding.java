/*
 * Assigns the RelativeLayout and XDPTextView children of a FriendCommonEventItemView to its two
 * public fields by id, throwing if either is absent or of another type. unbind sets both fields
 * back to null.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class FriendCommonEventItemView_ViewBinding implements Unbinder {
    public FriendCommonEventItemView target;

    public FriendCommonEventItemView_ViewBinding(FriendCommonEventItemView target, View source) {
        this.target = target;

        target.commomImg = Utils.findRequiredViewAsType(source, R.id.s6, "field 'commomImg'", RelativeLayout.class);
        target.commonTV = Utils.findRequiredViewAsType(source, R.id.u6, "field 'commonTV'", XDPTextView.class);
    }

    @Override
    public void unbind() {
        FriendCommonEventItemView target = this.target;
        // Throws on a second call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commomImg = null;
        target.commonTV = null;
    }
}

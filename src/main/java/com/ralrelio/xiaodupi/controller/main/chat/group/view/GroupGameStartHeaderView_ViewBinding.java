/*
 * Binds the header's title EditText from the source hierarchy and clears it in unbind. The
 * TextWatcher that the view adds to that EditText is not removed here.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class GroupGameStartHeaderView_ViewBinding implements Unbinder {
    public GroupGameStartHeaderView target;

    public GroupGameStartHeaderView_ViewBinding(GroupGameStartHeaderView target, View source) {
        this.target = target;

        target.gameStartTitleET = Utils.findRequiredViewAsType(source, R.id.W8, "field 'gameStartTitleET'", EditText.class);
    }

    @Override
    public void unbind() {
        GroupGameStartHeaderView target = this.target;
        // Throws on a second unbind, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameStartTitleET = null;
    }
}

/*
 * Connects one log-list row holder to its title TextView. The constructor is reached through
 * ButterKnife.bind in the holder's constructor and looks the view up inside the row; unbind drops
 * the reference again.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.log;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class ZLogListActivity$ZLogListAdapter$ZLogListItemViewHolder_ViewBinding implements Unbinder {
    public ZLogListActivity.ZLogListAdapter.ZLogListItemViewHolder target;

    public ZLogListActivity$ZLogListAdapter$ZLogListItemViewHolder_ViewBinding(ZLogListActivity.ZLogListAdapter.ZLogListItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws instead of returning null when the row has no such view or
        // it is not a TextView, so tvTitle is set once construction finishes.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ry, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ZLogListActivity.ZLogListAdapter.ZLogListItemViewHolder target = this.target;
        // A second unbind call ends here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}

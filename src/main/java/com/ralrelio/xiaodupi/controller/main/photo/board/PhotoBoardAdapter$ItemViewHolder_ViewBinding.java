/*
 * Binds the user row's two text views to a PhotoBoardAdapter.ItemViewHolder by id in the
 * constructor and sets them to null in unbind. A second unbind throws, because target has already
 * been cleared.
 */
package com.ralrelio.xiaodupi.controller.main.photo.board;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class PhotoBoardAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public PhotoBoardAdapter.ItemViewHolder target;

    public PhotoBoardAdapter$ItemViewHolder_ViewBinding(PhotoBoardAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Both ids must exist in the row layout as TextViews, or the lookup throws and the holder
        // is never created.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoBoardAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;
    }
}

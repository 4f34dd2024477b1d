/*
 * Binds the header row's views to a PhotoBoardAdapter.HeaderViewHolder. The constructor looks up
 * each view by id in the inflated source and stores it in the matching public field of the holder.
 * unbind clears those same nine fields, so the holder keeps no view references afterwards. Both
 * methods must list the same fields for that to hold. unbind works once: a second call finds
 * target already null and throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.photo.board;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class PhotoBoardAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Refers to the holder from construction until unbind, which clears it before anything else so
     * that a repeated unbind is detected.
     */
    public PhotoBoardAdapter.HeaderViewHolder target;

    public PhotoBoardAdapter$HeaderViewHolder_ViewBinding(PhotoBoardAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so the header layout must contain every id below with a matching type. The
        // quoted field name only labels that error.
        target.groupSingleTitle = Utils.findRequiredViewAsType(source, R.id.group_single_title, "field 'groupSingleTitle'", Group.class);
        target.groupBoard1Title = Utils.findRequiredViewAsType(source, R.id.group_board1_title, "field 'groupBoard1Title'", Group.class);
        target.groupBoard2Title = Utils.findRequiredViewAsType(source, R.id.group_board2_title, "field 'groupBoard2Title'", Group.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvBoard1Title = Utils.findRequiredViewAsType(source, R.id.tv_board1_title, "field 'tvBoard1Title'", TextView.class);
        target.tvBoard1Num = Utils.findRequiredViewAsType(source, R.id.tv_board1_num, "field 'tvBoard1Num'", TextView.class);
        target.tvBoard2Title = Utils.findRequiredViewAsType(source, R.id.tv_board2_title, "field 'tvBoard2Title'", TextView.class);
        target.tvBoard2Num = Utils.findRequiredViewAsType(source, R.id.tv_board2_num, "field 'tvBoard2Num'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local so the fields can still be cleared after this.target has been
        // set to null.
        PhotoBoardAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupSingleTitle = null;
        target.groupBoard1Title = null;
        target.groupBoard2Title = null;
        target.tvTitle = null;
        target.tvNum = null;
        target.tvBoard1Title = null;
        target.tvBoard1Num = null;
        target.tvBoard2Title = null;
        target.tvBoard2Num = null;
    }
}

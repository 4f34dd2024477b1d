/*
 * Fills PhotoCommentTopView's five view fields from the source view and clears them again in
 * unbind, which throws if the bindings were already cleared.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import com.ralrelio.xiaodupi.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class PhotoCommentTopView_ViewBinding implements Unbinder {
    public PhotoCommentTopView target;

    public PhotoCommentTopView_ViewBinding(PhotoCommentTopView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so an
        // incomplete layout fails here at bind time.
        target.commentTabBtn = Utils.findRequiredViewAsType(source, R.id.comment_tab_btn, "field 'commentTabBtn'", RelativeLayout.class);
        target.voteTabBtn = Utils.findRequiredViewAsType(source, R.id.vote_tab_btn, "field 'voteTabBtn'", RelativeLayout.class);
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
        target.voteCount = Utils.findRequiredViewAsType(source, R.id.vote_count, "field 'voteCount'", TextView.class);
        target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PhotoCommentTopView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentTabBtn = null;
        target.voteTabBtn = null;
        target.commentCount = null;
        target.voteCount = null;
        target.commentLl = null;
    }
}

package com.ralrelio.xiaodupi.controller.main.photo.club;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ClubMemberListBinding;
import unnamed.eg3;
import unnamed.fg3;
import unnamed.hi;
import unnamed.ve3;

/**
 * Each invoke inflates a new ClubMemberListBinding for the activity passed in.
 */
public final class ClubMemberListActivity$BindingFactory extends fg3 implements ve3 {
    public final Activity $this_inflate;

    public ClubMemberListActivity$BindingFactory(Activity activity) {
        super(0);
        this.$this_inflate = activity;
    }

    @Override
    public final hi invoke() {
        // Uses the activity's own inflater, so the layout takes the activity's context and theme.
        LayoutInflater layoutInflater = $this_inflate.getLayoutInflater();
        eg3.d(layoutInflater, "layoutInflater");
        return ClubMemberListBinding.inflate(layoutInflater);
    }
}

package com.ralrelio.xiaodupi.controller.main.photo.club;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ClubMemberBinding;
import unnamed.o83;
import unnamed.ri;
import unnamed.x93;

/**
 * Builds the activity's ClubMemberBinding when invoked. Each call inflates a new binding.
 */
public final class BindingInitializer extends x93 implements o83 {
    public final Activity activity;

    public BindingInitializer(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ri invoke() {
        // The activity's own inflater gives the views the activity's theme.
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        return ClubMemberBinding.inflate(layoutInflater);
    }
}

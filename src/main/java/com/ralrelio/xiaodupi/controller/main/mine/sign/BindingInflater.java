package com.ralrelio.xiaodupi.controller.main.mine.sign;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ActivityChangeSignatureBinding;
import unnamed.eg3;
import unnamed.fg3;
import unnamed.hi;
import unnamed.ve3;

/**
 * Builds the signature screen's binding from the given activity's layout inflater.
 */
public final class BindingInflater extends fg3 implements ve3 {

    public final Activity activity;

    @Override
    public final hi invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        eg3.d(layoutInflater, "layoutInflater");
        // A new binding is inflated on each call, with no parent given.
        return ActivityChangeSignatureBinding.inflate(layoutInflater);
    }

    public BindingInflater(Activity activity) {
        super(0);
        this.activity = activity;
    }
}

/*
 * Builds the club member screen's view binding on demand. invoke inflates ClubMemberListBinding
 * from the captured activity's LayoutInflater, and it runs when the activity's binding Lazy is
 * first read.
 */
package com.ralrelio.xiaodupi.controller.main.photo.club;

import android.app.Activity;
import android.view.LayoutInflater;

import unnamed.ClubMemberListBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;

public final class ClubMemberListActivity$BindingFactory extends Lambda implements Function0 {
    public final Activity $this_inflate;

    public ClubMemberListActivity$BindingFactory(Activity activity) {
        super(0);
        this.$this_inflate = activity;
    }

    @Override
    public final ViewBinding invoke() {
        // checkNotNullExpressionValue throws if getLayoutInflater returns null, before inflation
        // is attempted.
        LayoutInflater layoutInflater = $this_inflate.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return ClubMemberListBinding.inflate(layoutInflater);
    }
}

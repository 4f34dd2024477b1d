/*
 * Binds avatarView and textView of PeopleTipAvatarItemView and forwards debounced avatar clicks to
 * clickAvatar, unless ClickInvoker.tryDoClick handles them first. unbind clears both fields and
 * the listener, and throws if it runs twice.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import com.ralrelio.xiaodupi.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;

import unnamed.ClickInvoker;

public class PeopleTipAvatarItemView_ViewBinding implements Unbinder {
    public PeopleTipAvatarItemView target;

    public View avatarClickView;

    public PeopleTipAvatarItemView_ViewBinding(final PeopleTipAvatarItemView target, View source) {
        this.target = target;

        View view;
        // One lookup of avatar_view serves both the field and the click listener; castView throws
        // if that view is not a RoundedAvatarView.
        view = Utils.findRequiredView(source, R.id.avatar_view, "field 'avatarView' and method 'clickAvatar'");
        target.avatarView = Utils.castView(view, R.id.avatar_view, "field 'avatarView'", RoundedAvatarView.class);
        avatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.tryDoClick(v))return;
                target.clickAvatar();
            }
        });
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        PeopleTipAvatarItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.textView = null;

        // Removing the listener drops the anonymous class that holds the target.
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
    }
}

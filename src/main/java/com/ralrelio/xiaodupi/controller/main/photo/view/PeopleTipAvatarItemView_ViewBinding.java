package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;

import unnamed.ClickInvoker;
import unnamed.ResourceIds3;

/**
 * Butter Knife binding for the avatar and the tip-number text.
 */
public class PeopleTipAvatarItemView_ViewBinding implements Unbinder {
    public PeopleTipAvatarItemView target;

    public View avatarClickView;

    public PeopleTipAvatarItemView_ViewBinding(final PeopleTipAvatarItemView target, View source) {
        this.target = target;

        View view;
        // The avatar serves as both a field and a click target. It is looked up once, then cast.
        view = Utils.findRequiredView(source, ResourceIds3.avatar_view, "field 'avatarView' and method 'clickAvatar'");
        // castView throws if the view is not a RoundedAvatarView.
        target.avatarView = Utils.castView(view, ResourceIds3.avatar_view, "field 'avatarView'", RoundedAvatarView.class);
        avatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A true result consumes the click, and clickAvatar is skipped.
                if(ClickInvoker.tryDoClick(v))return;
                target.clickAvatar();
            }
        });
        target.textView = Utils.findRequiredViewAsType(source, ResourceIds3.text_view, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        PeopleTipAvatarItemView target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.textView = null;

        // Detaching the listener stops the view from holding this binding and its target.
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
    }
}

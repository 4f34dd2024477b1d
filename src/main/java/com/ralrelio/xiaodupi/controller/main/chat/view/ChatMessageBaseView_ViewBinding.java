package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

/**
 * Binds the base bubble's progress bar, failure icon and avatar, and wires the avatar's click and
 * long click.
 */
public class ChatMessageBaseView_ViewBinding implements Unbinder {
    public ChatMessageBaseView target;

    public View avatarClickView;

    public ChatMessageBaseView_ViewBinding(ChatMessageBaseView target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.tq, "field 'progressBar'", ProgressBar.class);
        target.failImg = Utils.findRequiredViewAsType(source, R.id.sq, "field 'failImg'", ImageView.class);
        int view = R.id.y;
        // One view backs the avatar field and both handlers, so it is kept so that unbind can
        // detach them.
        avatarClickView = Utils.findRequiredView(source, view,
                "field 'avatarView', method 'clickAvatar', and method 'longClickAvatar'");
        target.avatarView = Utils.castView(avatarClickView, view, "field 'avatarView'", RoundedAvatarView.class);
        avatarClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A fast click is dropped, in addition to the debounce from
                // DebouncingOnClickListener.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickAvatar();
            }
        });
        avatarClickView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long click is consumed only when longClickAvatar returns true.
                return target.longClickAvatar();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Subclass bindings clear their own fields before calling this.
        ChatMessageBaseView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.failImg = null;
        target.avatarView = null;

        avatarClickView.setOnClickListener(null);
        avatarClickView.setOnLongClickListener(null);

        avatarClickView = null;
    }
}

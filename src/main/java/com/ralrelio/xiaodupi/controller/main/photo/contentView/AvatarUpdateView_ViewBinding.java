/*
 * Connects AvatarUpdateView's avatarIv field to its view and sends taps on that view to
 * clickAvatar. unbind undoes both. The constructor keeps the view in clickView so that unbind can
 * remove the listener later.
 */
package com.ralrelio.xiaodupi.controller.main.photo.contentView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.mine.RoundImageView;

import unnamed.ClickInvoker;

public class AvatarUpdateView_ViewBinding implements Unbinder {
    public AvatarUpdateView target;

    public View clickView;

    public AvatarUpdateView_ViewBinding(AvatarUpdateView target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.Lc, "field 'avatarIv' and method 'clickAvatar'");
        target.avatarIv = Utils.castView(view, R.id.Lc, "field 'avatarIv'", RoundImageView.class);
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // When ClickInvoker.onClick returns true, the tap stops here and clickAvatar is
                // not called.
                if (ClickInvoker.onClick(view)) return;
                target.clickAvatar();
            }
        });
    }

    @Override
    public void unbind() {
        AvatarUpdateView target = this.target;
        // A second unbind throws, because the first call sets target to null before it releases
        // the field and the listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.avatarIv = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}

/*
 * Looks up the avatar of ShopFriendView by id, assigns it and sends its clicks to onViewClicked;
 * unbind clears both the field and the listener. Each click goes first through a debouncing
 * listener and then through ClickInvoker, which can consume it.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ShopFriendView_ViewBinding implements Unbinder {
    public ShopFriendView target;

    public View viewAvatar;

    public ShopFriendView_ViewBinding(final ShopFriendView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.D, "field 'avatar' and method 'onViewClicked'");
        target.avatar = Utils.castView(view, R.id.D, "field 'avatar'", RoundedAvatarView.class);
        // The view is kept separately so that unbind can still remove its listener after target is
        // cleared.
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker.onClick returns true, the click ends here and onViewClicked
                // does not run.
                if(ClickInvoker.onClick(v)){
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShopFriendView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;

        // Removing the listener drops the anonymous listener's reference to the target view.
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
    }
}

/*
 * Binds the eight view fields of a ShopItemView from its layout and routes clicks on the bg image
 * to onViewClicked, unless ClickInvoker.onClick consumes them first. unbind clears those fields
 * and the single listener, and throws IllegalStateException if called a second time.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ShopItemView_ViewBinding implements Unbinder {
    public ShopItemView target;

    /**
     * Kept only so that unbind can remove the click listener from bg.
     */
    public View bgView;

    public ShopItemView_ViewBinding(final ShopItemView target, View source) {
        this.target = target;

        target.hotHorizontalList = Utils.findRequiredViewAsType(source, R.id.Q9, "field 'hotHorizontalList'", RecyclerView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.np, "field 'shopName'", MagicTextView.class);
        target.descText = Utils.findRequiredViewAsType(source, R.id.V6, "field 'descText'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.y, "field 'avatar'", RoundedAvatarView.class);
        // bg is both a field and a click target, so the untyped view is found once, cast for the
        // field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.a0, "field 'bg' and method 'onViewClicked'");
        target.bg = Utils.castView(view, R.id.a0, "field 'bg'", ImageView.class);
        bgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A true result means ClickInvoker took the click, and onViewClicked is skipped.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.D7, "field 'emptyImg'", ImageView.class);
        target.wrapLayout = Utils.findRequiredViewAsType(source, R.id.AD, "field 'wrapLayout'", RelativeLayout.class);
        target.ivFriendDecorate = Utils.findRequiredViewAsType(source, R.id.Kd, "field 'ivFriendDecorate'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopItemView target = this.target;
        // target is nulled before the fields are cleared, so a repeated call fails here rather
        // than on the already-null bgView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotHorizontalList = null;
        target.shopName = null;
        target.descText = null;
        target.avatar = null;
        target.bg = null;
        target.emptyImg = null;
        target.wrapLayout = null;
        target.ivFriendDecorate = null;

        // Removing the listener stops a later click from reaching the target through the reference
        // the listener captured.
        bgView.setOnClickListener(null);
        bgView = null;
    }
}

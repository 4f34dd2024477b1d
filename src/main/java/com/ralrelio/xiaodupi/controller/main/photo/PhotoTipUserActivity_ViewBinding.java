/*
 * Fills PhotoTipUserActivity's view fields from the layout by id and routes avatar clicks to
 * clickRoundedUserHead. unbind reverses this by clearing the fields and detaching the listener.
 */
package com.ralrelio.xiaodupi.controller.main.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;
import com.ralrelio.xiaodupi.view.widget.commonpulltorefresh.PtrClassicFrameLayout;
import com.ralrelio.xiaodupi.view.widget.commonpulltorefresh.loadmore.GridViewWithHeaderAndFooter;

import unnamed.ClickInvoker;

public class PhotoTipUserActivity_ViewBinding implements Unbinder {
    public PhotoTipUserActivity target;
    public View viewRoundedAvatar;

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type, and any
     * bindings after the failing one are not made.
     */
    public PhotoTipUserActivity_ViewBinding(final PhotoTipUserActivity target, View source) {
        this.target = target;
        target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.pcfl, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithHeaderAndFooter.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.riv_avatar, "field 'roundedAvatarView' and method 'clickRoundedUserHead'");
        target.roundedAvatarView = Utils.castView(view, R.id.riv_avatar, "field 'roundedAvatarView'", RoundedAvatarView.class);
        // The avatar view is kept here so unbind can remove its listener after the target field is
        // nulled.
        this.viewRoundedAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker.onClick reports true for the view, the click counts as handled
                // and the activity method is skipped.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickRoundedUserHead();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", VipNameView.class);
        target.tvTipNumver = Utils.findRequiredViewAsType(source, R.id.tv_tip_number, "field 'tvTipNumver'", TextView.class);
        target.tvTipGold = Utils.findRequiredViewAsType(source, R.id.tv_tip_gold, "field 'tvTipGold'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoTipUserActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ptrClassicFrameLayout = null;
        target.gridView = null;
        target.ivTitle = null;
        target.roundedAvatarView = null;
        target.tvName = null;
        target.tvTipNumver = null;
        target.tvTipGold = null;
        this.viewRoundedAvatar.setOnClickListener(null);
        this.viewRoundedAvatar = null;
    }
}

/*
 * Attaches the decoration activity's tab bar, four dot images, pager, wallet view and two tab
 * containers to its fields by view id, and detaches them again on unbind. The constructor needs
 * the activity's views to exist already, because every lookup is required.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.ShopWalletView;

public class CustomDecorationActivity_ViewBinding implements Unbinder {
    public CustomDecorationActivity target;

    /**
     * Each lookup throws if the id is missing from the view tree, and the typed lookups also throw
     * if the view has a different class.
     */
    public CustomDecorationActivity_ViewBinding(CustomDecorationActivity activity, View view) {
        this.target = activity;
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.Sq, "field 'tabLayout'", CommonTabLayout.class);
        activity.ivdot1 = Utils.findRequiredViewAsType(view, R.id.td, "field 'ivdot1'", ImageView.class);
        activity.ivdot2 = Utils.findRequiredViewAsType(view, R.id.ud, "field 'ivdot2'", ImageView.class);
        activity.ivdot3 = Utils.findRequiredViewAsType(view, R.id.vd, "field 'ivdot3'", ImageView.class);
        activity.ivdot4 = Utils.findRequiredViewAsType(view, R.id.wd, "field 'ivdot4'", ImageView.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.pC, "field 'viewPager'", ViewPager.class);
        activity.walletView = Utils.findRequiredViewAsType(view, R.id.rD, "field 'walletView'", ShopWalletView.class);
        // These two are kept as plain Views, so no type check is done.
        activity.clTab3 = Utils.findRequiredView(view, R.id.m5, "field 'clTab3'");
        activity.clTab4 = Utils.findRequiredView(view, R.id.n5, "field 'clTab4'");
    }

    @Override
    public void unbind() {
        CustomDecorationActivity activity = this.target;
        if (activity != null) {
            // Clearing target first makes a second unbind fall through to the exception below.
            this.target = null;
            activity.tabLayout = null;
            activity.ivdot1 = null;
            activity.ivdot2 = null;
            activity.ivdot3 = null;
            activity.ivdot4 = null;
            activity.viewPager = null;
            activity.walletView = null;
            activity.clTab3 = null;
            activity.clTab4 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Wires BannerShortcutsView to its layout. The constructor looks up three child views and stores
 * them in the target's fields, then attaches click listeners that forward to clickAward,
 * clickMagicTower and clickBtn. unbind undoes both steps and can run only once.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import com.ralrelio.xiaodupi.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import unnamed.ClickInvoker;

public class BannerShortcutsView_ViewBinding implements Unbinder {
    public BannerShortcutsView target;

    /**
     * Kept so that unbind can remove the listeners later.
     */
    public View unfoldBtnClickView;
    public View awardClickView;
    public View magicTowerClickView;

    public BannerShortcutsView_ViewBinding(final BannerShortcutsView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent or the view has another type, so the
        // layout must contain all six ids used here.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.bannerShortcutsLl = Utils.findRequiredViewAsType(source, R.id.banner_shortcuts_ll, "field 'bannerShortcutsLl'", LinearLayout.class);
        target.ivBling = Utils.findRequiredViewAsType(source, R.id.iv_bling, "field 'ivBling'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.banner_award, "method 'clickAward'");
        awardClickView = view;
        // DebouncingOnClickListener drops a second click that comes before the next frame. When
        // ClickInvoker.tryDoClick returns true, the target handler is skipped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.tryDoClick(v))return;
                target.clickAward();
            }
        });
        view = Utils.findRequiredView(source, R.id.banner_magic_tower, "method 'clickMagicTower'");
        magicTowerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.tryDoClick(v))return;
                target.clickMagicTower();
            }
        });
        view = Utils.findRequiredView(source, R.id.banner_unfold_btn, "method 'clickBtn'");
        unfoldBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.tryDoClick(v))return;
                target.clickBtn();
            }
        });
    }

    @Override
    public void unbind() {
        BannerShortcutsView target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.bannerShortcutsLl = null;
        target.ivBling = null;

        // Clearing the listeners stops the click views from holding the anonymous classes that
        // reference the target.
        awardClickView.setOnClickListener(null);
        awardClickView = null;
        magicTowerClickView.setOnClickListener(null);
        magicTowerClickView = null;
        unfoldBtnClickView.setOnClickListener(null);
        unfoldBtnClickView = null;
    }
}

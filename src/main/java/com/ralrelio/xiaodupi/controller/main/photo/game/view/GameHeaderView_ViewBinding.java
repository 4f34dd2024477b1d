/*
 * Connects a GameHeaderView to the views of its inflated layout. The constructor fills the six
 * public view fields and attaches a debounced click listener to six other ids, each of which calls
 * one click method on the header. The click views are kept in fields so that unbind can detach
 * their listeners and then drop every reference; after that, a second unbind is refused.
 * ButterKnife.bind on the header is what creates this object.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class GameHeaderView_ViewBinding implements Unbinder {
    public GameHeaderView target;

    public View dupikillView;

    public View dreamView;

    public View lawView;

    public View testView;

    public View diyView;

    public View showView;

    public GameHeaderView_ViewBinding(final GameHeaderView target, View source) {
        this.target = target;

        // Each findRequiredView call throws when its id is missing from the layout, and the quoted
        // text names the field or method in the error.
        target.viewDream = Utils.findRequiredView(source, R.id.view_dream, "field 'viewDream'");
        target.ivDreamBadge = Utils.findRequiredViewAsType(source, R.id.iv_dream_badge,
                "field 'ivDreamBadge'", ImageView.class);
        target.viewDiy = Utils.findRequiredView(source, R.id.view_diy, "field 'viewDiy'");
        target.viewTest = Utils.findRequiredView(source, R.id.view_test, "field 'viewTest'");
        target.viewShow = Utils.findRequiredView(source, R.id.view_show, "field 'viewShow'");
        target.viewLaw = Utils.findRequiredView(source, R.id.view_law, "field 'viewLaw'");
        // Click listeners go on ids separate from the fields above; for example, the dream tap is
        // on btn_dream while viewDream is view_dream, so changing a field's view does not move its
        // tap target.
        dupikillView = Utils.findRequiredView(source, R.id.view_dupikill, "method 'clickDupikill'");
        // DebouncingOnClickListener ignores further clicks that land before the main thread
        // re-enables it, so a fast double tap reaches the handler once.
        dupikillView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // When ClickInvoker.onClick returns true, the tap stops here and the header method
                // is not called; the same guard wraps all six listeners.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                target.clickDupikill();
            }
        });
        dreamView = Utils.findRequiredView(source, R.id.btn_dream, "method 'clickDream'");
        dreamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                target.clickDream();
            }
        });
        lawView = Utils.findRequiredView(source, R.id.iv_law, "method 'clickLaw'");
        lawView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                target.clickLaw();
            }
        });
        testView = Utils.findRequiredView(source, R.id.iv_test, "method 'clickTest'");
        testView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                target.clickTest();
            }
        });
        diyView = Utils.findRequiredView(source, R.id.iv_diy, "method 'clickDiy'");
        diyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                target.clickDiy();
            }
        });
        showView = Utils.findRequiredView(source, R.id.iv_show, "method 'clickShow'");
        showView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                target.clickShow();
            }
        });
    }

    @Override
    public void unbind() {
        GameHeaderView target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewDream = null;
        target.ivDreamBadge = null;
        target.viewDiy = null;
        target.viewTest = null;
        target.viewShow = null;
        target.viewLaw = null;

        // Listeners are removed before the fields are dropped, so the views no longer hold a
        // callback into the header.
        dupikillView.setOnClickListener(null);
        dupikillView = null;
        dreamView.setOnClickListener(null);
        dreamView = null;
        lawView.setOnClickListener(null);
        lawView = null;
        testView.setOnClickListener(null);
        testView = null;
        diyView.setOnClickListener(null);
        diyView = null;
        showView.setOnClickListener(null);
        showView = null;
    }
}

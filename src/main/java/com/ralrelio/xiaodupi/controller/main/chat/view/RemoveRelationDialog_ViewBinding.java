/*
 * Wires the three clickable views of the remove-relation dialog to its handlers: the content area,
 * cancel and confirm. Each gets a debounced listener that first asks ClickInvoker.onClick and
 * skips the handler when that returns true. No widget fields are assigned on the dialog; only the
 * views are kept so that unbind can detach their listeners. unbind throws on a second call, then
 * clears the target reference and all three listeners.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class RemoveRelationDialog_ViewBinding implements Unbinder {

    /**
     * These three view references exist only so that unbind can remove the listeners later.
     */
    public View rlContentView;
    public View cancelView;
    public View confirmView;
    public RemoveRelationDialog target;

    public RemoveRelationDialog_ViewBinding(final RemoveRelationDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing, using the description string in the error.
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'clickRlContent'");
        rlContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A true result from ClickInvoker.onClick drops the tap before the dialog handler
                // runs, and the same check guards all three listeners.
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.clickRlContent();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.clickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ClickInvoker.onClick(p0)) {
                    return;
                }
                target.clickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is nulled first, so a repeated unbind fails here instead of touching views
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners lets the views drop their references to the dialog's handlers.
        rlContentView.setOnClickListener(null);
        rlContentView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

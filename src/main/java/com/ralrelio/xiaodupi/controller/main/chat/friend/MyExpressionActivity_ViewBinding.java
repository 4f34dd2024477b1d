/*
 * Assigns MyExpressionActivity's bound fields from views found in a given source view and connects
 * its click handlers; unbind undoes both. The move, delete and switch views each get a debouncing
 * listener that first calls ClickInvoker.onClick and calls clickMove, clickDelete or switchStatus
 * only when that returns false. The three clickable views are kept in fields so unbind can clear
 * their listeners.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class MyExpressionActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null marks the binding as cleared.
     */
    public MyExpressionActivity target;

    public View moveView;

    public View deleteView;

    public View switchView;

    public MyExpressionActivity_ViewBinding(final MyExpressionActivity target, View source) {
        this.target = target;

        View view;
        target.gridView = Utils.findRequiredViewAsType(source, R.id.x9, "field 'gridView'", GridView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tr, "field 'titleText'", TextView.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.p7, "field 'editLayout'", RelativeLayout.class);
        // One lookup serves both the moveText field and the clickMove listener, so the view is
        // found once and then cast.
        view = Utils.findRequiredView(source, R.id.ph, "field 'moveText' and method 'clickMove'");
        target.moveText = Utils.castView(view, R.id.ph, "field 'moveText'", TextView.class);
        moveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if(ClickInvoker.onClick(p0)){
                    return;
                }
                target.clickMove();
            }
        });
        view = Utils.findRequiredView(source, R.id.R6, "field 'deleteText' and method 'clickDelete'");
        target.deleteText = Utils.castView(view, R.id.R6, "field 'deleteText'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if(ClickInvoker.onClick(p0)){
                    return;
                }
                target.clickDelete();
            }
        });
        // Only a click handler is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.Gk, "method 'switchStatus'");
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if(ClickInvoker.onClick(p0)){
                    return;
                }
                target.switchStatus();
            }
        });
    }

    @Override
    public void unbind() {
        MyExpressionActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gridView = null;
        target.titleText = null;
        target.editLayout = null;
        target.moveText = null;
        target.deleteText = null;

        // Listeners are removed so the views no longer reach the activity through them.
        moveView.setOnClickListener(null);
        moveView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        switchView.setOnClickListener(null);
        switchView = null;
    }
}

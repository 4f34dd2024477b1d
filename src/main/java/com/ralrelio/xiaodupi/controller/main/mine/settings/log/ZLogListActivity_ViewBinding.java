/*
 * Wires ZLogListActivity's views: the constructor stores the log RecyclerView into rvLog and
 * routes clicks on the back view to clickBack. That view is kept so unbind can detach its listener
 * after clearing rvLog.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.log;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class ZLogListActivity_ViewBinding implements Unbinder {
    public ZLogListActivity target;

    public View backView;

    public ZLogListActivity_ViewBinding(final ZLogListActivity target, View source) {
        this.target = target;

        View view;
        target.rvLog = Utils.findRequiredViewAsType(source, R.id.Pn, "field 'rvLog'", RecyclerView.class);
        // The back click is bound to R.id.i2, the same view that initViews passes to
        // applyStatusBarMarginToViews.
        view = Utils.findRequiredView(source, R.id.i2, "method 'clickBack'");
        backView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable task posted to the
        // main thread has run. A true result from ClickInvoker.onClick also keeps clickBack from
        // running.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        ZLogListActivity target = this.target;
        // A second unbind throws here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLog = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

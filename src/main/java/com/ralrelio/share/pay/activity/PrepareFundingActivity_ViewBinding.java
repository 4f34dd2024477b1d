/*
 * ButterKnife-style binding for PrepareFundingActivity. The constructor assigns six required views
 * to the activity's fields. It also wires debounced click listeners on the back and sure views to
 * clickBack and clickSure, each click first offered to ClickInvoker. unbind clears those fields
 * and listeners and may run only once.
 */
package com.ralrelio.share.pay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.share.R;

import unnamed.ClickInvoker;

public class PrepareFundingActivity_ViewBinding implements Unbinder {
    public PrepareFundingActivity target;
    public View backView;
    public View sureView;

    @UiThread
    public PrepareFundingActivity_ViewBinding(PrepareFundingActivity target, View source) {
        this.target = target;

        // Each lookup throws if activity_prepare_funding lacks the id or the view has another
        // type. The quoted field name appears in the error message.
        target.ravUserHead = Utils.findRequiredViewAsType(source, R.id.rav_user_head, "field 'ravUserHead'", RoundedAvatarView.class);
        target.tvRaiseDescribe = Utils.findRequiredViewAsType(source, R.id.tv_raise_describe, "field 'tvRaiseDescribe'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.rvShareSource = Utils.findRequiredViewAsType(source, R.id.rv_share_source, "field 'rvShareSource'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
        backView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread runs, so a rapid double tap reaches clickBack or clickSure only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker returns true, the activity method is skipped for that click.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "method 'clickSure'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickSure();
            }
        });
    }

    @Override
    public void unbind() {
        PrepareFundingActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ravUserHead = null;
        target.tvRaiseDescribe = null;
        target.tvPrice = null;
        target.tvGoodName = null;
        target.tvExplain = null;
        target.rvShareSource = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}

/*
 * Shows a back button and a vertical list backed by an AccountSecurityAdapter. The view binding is
 * inflated lazily through BindingFactory on the first createBinding call and reused after that.
 * onCreate runs initView after the superclass setup, and initView wires the back button and gives
 * the list its layout manager and adapter.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.AccountSecurityAdapter;
import unnamed.AccountSecurityBinding;
import unnamed.ClickInvoker;
import unnamed.ViewBindingActivity;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

@Route(path = "/chs/AccountSecurity")
public final class AccountSecurityActivity extends ViewBindingActivity {
    /**
     * Lazy with no locking: the binding is built on the first getValue and that same instance is
     * returned from then on, so it should only be reached from the main thread.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));
    public final AccountSecurityAdapter adapter = new AccountSecurityAdapter();

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public AccountSecurityBinding createBinding() {
        // Every call returns the cached binding, so the repeated calls in initView do not inflate
        // the layout again.
        return (AccountSecurityBinding) this.binding$delegate.getValue();
    }

    public final void initView() {
        createBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The activity finishes only when ClickInvoker.onClick returns false; a true
                // result leaves it open.
                if (!ClickInvoker.onClick(view)) {
                    AccountSecurityActivity.this.finish();
                }
            }
        });
        RecyclerView recyclerView = createBinding().rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvList");
        // The layout manager is set before the adapter, because a RecyclerView with no layout
        // manager lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView rvList = createBinding().rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "mBinding.rvList");
        rvList.setAdapter(this.adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
    }

    /* Lazily inflates the view binding from the activity's layout inflater. */
    public static final class BindingFactory extends Lambda implements Function0 {
        /**
         * Kept so that invoke can reach the activity's layout inflater when the lazy delegate
         * first asks for the binding.
         */
        public final Activity $activity;

        public BindingFactory(Activity activity) {
            super(0);
            this.$activity = activity;
        }

        @Override
        public final ViewBinding invoke() {
            LayoutInflater layoutInflater = this.$activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            return AccountSecurityBinding.inflate(layoutInflater);
        }
    }
}

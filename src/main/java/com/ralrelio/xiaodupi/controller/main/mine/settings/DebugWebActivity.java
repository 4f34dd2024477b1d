/*
 * Debug screen at the router path /chs/DebugWebActivity where a URL typed into etUrl is opened in
 * the /chs/LevelWeb page as its webUrl string extra. The binding is built lazily on the first
 * createBinding call and reused on every later call. Both buttons first call ClickInvoker.onClick
 * and do nothing when it returns true.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ActivityDebugWebBinding;
import unnamed.ClickInvoker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.ListUtils;
import unnamed.ViewBindingActivity;

@Route(path = "/chs/DebugWebActivity")
public final class DebugWebActivity extends ViewBindingActivity {
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the binding must be read from only one thread.
     * Here that is the main thread, through lifecycle and click callbacks.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DebugWebActivity$ViewBindingFactory(this));

    @Override
    public ActivityDebugWebBinding createBinding() {
        return (ActivityDebugWebBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarMarginToViews(new View[]{createBinding().titleBar});
        // Back behaves like the system back key, through onBackPressed.
        createBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                DebugWebActivity.this.onBackPressed();
            }
        });
        createBinding().btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // The field is read at click time, so the text present at that moment is sent. An
                // empty field sends an empty string as webUrl.
                ARouter.getInstance().build("/chs/LevelWeb").withString("webUrl", DebugWebActivity.this.createBinding().etUrl.getText().toString()).navigation();
            }
        });
    }
}

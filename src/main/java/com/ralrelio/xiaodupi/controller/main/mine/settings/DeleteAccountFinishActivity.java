/*
 * Final screen of account deletion, opened at /chs/DeleteAccountFinish with a text extra that
 * carries the server's success message. onCreate injects that extra into text through ARouter,
 * then renders it as HTML into tvContent. The confirm button leaves through exitWithAnimation.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ActivityDeleteAccountFinishBinding;
import unnamed.ClickInvoker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HtmlTextHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.ViewBindingActivity;

@Route(path = "/chs/DeleteAccountFinish")
public final class DeleteAccountFinishActivity extends ViewBindingActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts as an empty string, but injection overwrites it with the intent's text extra, or with
     * null when that extra is absent.
     */
    @Autowired(name = "text")
    public String text = "";
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeleteAccountFinishActivity$ViewBindingFactory(this));

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public ActivityDeleteAccountFinishBinding createBinding() {
        return (ActivityDeleteAccountFinishBinding) this.binding$delegate.getValue();
    }

    public final void setupContent() {
        TextView textView = createBinding().tvContent;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvContent");
        HtmlTextHelper htmlTextHelper = HtmlTextHelper.INSTANCE;
        TextView textView2 = createBinding().tvContent;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.tvContent");
        // setHtmlText receives the activity, the same TextView and the raw text. Its return value
        // is what tvContent finally displays, because setText is called with it afterwards.
        textView.setText(htmlTextHelper.setHtmlText(this, textView2, this.text));
        createBinding().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A true result from ClickInvoker.onClick suppresses the exit.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                DeleteAccountFinishActivity.this.exitWithAnimation();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setupContent, which reads text. Injecting afterwards would render the
        // empty default instead of the message.
        ARouter.getInstance().inject(this);
        setupContent();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

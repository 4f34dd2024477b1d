/*
 * Shows whether the signed-in user already has a password, and opens a verification screen when
 * the set-password button is pressed. onCreate registers this page with EventBus, adjusts the
 * title and back button for the status bar, then wires the views. When an UpdatePasswordEvent
 * arrives from a password update screen, this page finishes. The view binding is inflated on first
 * access and reused afterwards.
 */
package com.ralrelio.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.login.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AccountUtils;
import unnamed.ChannelUtil;
import unnamed.ActivityCheckPasswordBinding;
import unnamed.ListUtils;
import unnamed.BaseBindingActivity;
import unnamed.ClickInvoker;
import unnamed.UpdatePasswordEvent;
import unnamed.UserInfoManager;
import de.greenrobot.event.EventBus;

@Route(path = "/moduleLogin/checkPasswordActivity")
public final class CheckPasswordActivity extends BaseBindingActivity {
    /**
     * NONE skips locking. The first getValue inflates the layout through the initializer, and
     * later calls return the same binding.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CheckPasswordActivity$BindingInitializer(this));

    @Override
    public ActivityCheckPasswordBinding getMBinding() {
        return getBinding();
    }

    public final ActivityCheckPasswordBinding getBinding() {
        return (ActivityCheckPasswordBinding) this.binding.getValue();
    }

    @Override
    public boolean canHandleBackPress() {
        return true;
    }

    public final void initViews() {
        // Only the already-set case changes the status text, icon, button background and label.
        // Otherwise the layout's own defaults stay in place.
        if (UserInfoManager.instance.hasPassword()) {
            TextView textView = getBinding().tvStatus;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvStatus");
            textView.setText(getString(R.string.status_password_set));
            getBinding().imgStatus.setImageResource(R.drawable.icon_status_password_set);
            getBinding().btnSetPassword.setBackgroundResource(R.drawable.bg_button_password_set);
            TextView textView2 = getBinding().btnSetPassword.textView;
            Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.btnSetPassword.textView");
            textView2.setText(getString(R.string.button_password_set));
        }
        getBinding().btnSetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // When ClickInvoker.onClick returns true, the click is dropped and no navigation
                // happens.
                if (ClickInvoker.onClick(it)) {
                    return;
                }
                // Email verification is the default route; the cheese flavor switches it to phone
                // verification.
                String str = "/login/EmailSecurityVerification";
                if (ChannelUtil.isCheeseFlavor()) {
                    str = "/login/PhoneSecurityVerification";
                }
                // Navigating with this activity as the context starts the next screen from this
                // page.
                ARouter.getInstance().build(str).navigation(CheckPasswordActivity.this);
            }
        });
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) {
                    return;
                }
                // Uses the normal back handling; canHandleBackPress returning true marks this page
                // as one that handles back presses itself.
                CheckPasswordActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered before the views are set up, so an UpdatePasswordEvent posted after a
        // successful password change reaches onEvent and closes this page.
        EventBus.getDefault().register(this);
        TextView textView = getBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTitle");
        ScaleButton scaleButton = getBinding().btnBack;
        Intrinsics.checkNotNullExpressionValue(scaleButton, "mBinding.btnBack");
        // Only the title and the back button are passed for status bar fitting; both are checked
        // as non-null first.
        fitStatusBarViews(ListUtils.toList(new View[]{textView, scaleButton}));
        initViews();
    }

    /**
     * EventBus finds this handler by its onEvent name and its event type. The event carries no
     * data that is read; receiving it just finishes the page.
     */
    public final void onEvent(UpdatePasswordEvent updatePasswordEvent) {
        Intrinsics.checkNotNullParameter(updatePasswordEvent, "updatePasswordEvent");
        finish();
    }
}

/*
 * Entry screen for account deletion at /chs/DeleteAccountSelect. It shows the current user's
 * avatar and name from UserInfoManager, plus a button that opens /chs/DeleteAccount. It does not
 * finish when it opens that screen. It registers with EventBus so that a DeleteAccountEvent closes
 * it along with DeleteAccountActivity.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.event.DeleteAccountEvent;
import com.ralrelio.component.base.widget.RoundedAvatarView;

import unnamed.ActivityDeleteAccountSelectBinding;
import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.UserInfoManager;
import unnamed.ViewBindingActivity;

@Route(path = "/chs/DeleteAccountSelect")
public final class DeleteAccountSelectUserActivity extends ViewBindingActivity {
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeleteAccountSelectUserActivity$ViewBindingFactory(this));

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public ActivityDeleteAccountSelectBinding createBinding() {
        return (ActivityDeleteAccountSelectBinding) this.binding$delegate.getValue();
    }

    public final void setupViews() {
        createBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // A true result from ClickInvoker.onClick cancels the exit; otherwise the screen
                // leaves through exitWithAnimation.
                DeleteAccountSelectUserActivity.this.exitWithAnimation();
            }
        });
        RoundedAvatarView roundedAvatarView = createBinding().avatarView;
        UserInfoManager userManager = UserInfoManager.instance;
        // Both the avatar and the name read getUserInfo once, here. Later changes to the user info
        // do not update them.
        roundedAvatarView.setUserInfo(userManager.getUserInfo());
        createBinding().tvUserName.setUserName(userManager.getUserInfo());
        createBinding().btnDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // This activity is passed as the navigation context and stays open, so back from
                // the deletion screen returns here.
                ARouter.getInstance().build("/chs/DeleteAccount").navigation(DeleteAccountSelectUserActivity.this);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration happens before the views are wired, so the handler is active for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
        setupViews();
    }

    /**
     * Finishes this screen for each DeleteAccountEvent posted while it is registered, so both
     * deletion screens close together.
     */
    public final void onEvent(DeleteAccountEvent deleteAccountEvent) {
        finish();
    }
}

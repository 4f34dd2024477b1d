/*
 * Hosts the account-deletion flow. On create it hides the container and asks the server whether a
 * deletion request was already submitted. It then wires the back button and, for some users,
 * replaces the navigation graph so that it starts at a different destination. If a request was
 * already submitted, the user is routed to /chs/DeleteAccountFinish with the server's success text
 * and this screen closes; otherwise the container is shown so the nav-host fragments can be used.
 * The activity registers with EventBus and finishes when a DeleteAccountEvent is posted.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.ralrelio.xiaodupi.R;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.event.DeleteAccountEvent;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.model.setting.DeleteAccountCheck;

import unnamed.ActivityDeleteAccountBinding;
import unnamed.ActivityExtensionsKt;
import unnamed.ChannelUtil;
import unnamed.ChsApi;
import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import androidx.navigation.NavGraph;
import unnamed.ApiServiceProvider;
import unnamed.RxRequestKt;
import unnamed.UserInfoManager;
import unnamed.ViewBindingActivity;

@Route(path = "/chs/DeleteAccount")
public final class DeleteAccountActivity extends ViewBindingActivity {
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeleteAccountActivity$ViewBindingFactory(this));

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public ActivityDeleteAccountBinding createBinding() {
        return (ActivityDeleteAccountBinding) this.binding$delegate.getValue();
    }

    public final void navigateToDeleteAccount() {
        // Users without email and password start the deletion graph at another destination
        if (!ChannelUtil.isCheeseFlavor() && !UserInfoManager.instance.hasEmail() && !UserInfoManager.instance.hasPassword()) {
            // This is reached only outside the cheese flavor, and only when the user has neither
            // an email nor a password. Anyone with either one keeps the graph's default start
            // destination. Posting defers the graph change to a later main-thread message, after
            // onCreate has finished setting up the fragment_nav_host container.
            new Handler().post(new Runnable() {
                @Override
                public final void run() {
                    DeleteAccountActivity deleteAccountActivity = DeleteAccountActivity.this;
                    int i = R.id.fragment_nav_host;
                    // A fresh graph is inflated from nav_graph_delete_account because its start
                    // destination has to be set before setGraph installs it. The controller is
                    // then looked up again by the same id.
                    NavGraph findNavController = ActivityExtensionsKt.findNavController(deleteAccountActivity, i).getNavInflater().inflate(R.navigation.nav_graph_delete_account);
                    Intrinsics.checkNotNullExpressionValue(findNavController, "findNavController(R.id.f\u2026nav_graph_delete_account)");
                    findNavController.setStartDestination(R.id.direct_delete_destination);
                    // setGraph replaces the current graph and navigates to its start destination,
                    // which is now direct_delete_destination.
                    ActivityExtensionsKt.findNavController(DeleteAccountActivity.this, i).setGraph(findNavController);
                }
            });
        }
    }

    public final void loadDeleteAccountCheck() {
        // Sends the check with an empty parameter map. The container is made visible only from
        // onSuccess, so it stays hidden unless a successful response reports isSubmit as false.
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).deleteAccountCheck(MapsKt.emptyMap()), this, new BaseResponseObserver<DeleteAccountCheck>(null, false, 3, null) {
            @Override
            public void onSuccess(DeleteAccountCheck deleteAccountCheck) {
                Intrinsics.checkNotNullParameter(deleteAccountCheck, "data");
                if (deleteAccountCheck.isSubmit()) {
                    // Already submitted: the finish screen receives the server's success content
                    // as its text extra. This activity then closes, so back from that screen does
                    // not land in the deletion flow.
                    ARouter.getInstance().build("/chs/DeleteAccountFinish").withString("text", deleteAccountCheck.getSuccessInfo().getContent()).navigation(DeleteAccountActivity.this);
                    DeleteAccountActivity.this.finish();
                    return;
                }
                FrameLayout frameLayout = DeleteAccountActivity.this.createBinding().flContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.flContainer");
                frameLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void bindBackButton() {
        createBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Back first pops the nav host's back stack. The activity finishes only when
                // nothing can be popped, for example on the graph's start destination, where
                // popBackStack returns false.
                if (!ActivityExtensionsKt.findNavController(DeleteAccountActivity.this, R.id.fragment_nav_host).popBackStack()) {
                    DeleteAccountActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FrameLayout frameLayout = createBinding().flContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.flContainer");
        // loadDeleteAccountCheck makes the container visible again once the check
        // succeeds.
        frameLayout.setVisibility(View.GONE);
        // Registration lets a DeleteAccountEvent posted from elsewhere close this screen through
        // onEvent.
        EventBus.getDefault().register(this);
        loadDeleteAccountCheck();
        bindBackButton();
        // Runs last, and its graph swap is posted, so the swap happens after onCreate returns.
        navigateToDeleteAccount();
    }

    /**
     * EventBus calls this handler by its onEvent name for each DeleteAccountEvent posted while the
     * activity is registered. The event's content is ignored.
     */
    public final void onEvent(DeleteAccountEvent deleteAccountEvent) {
        finish();
    }
}

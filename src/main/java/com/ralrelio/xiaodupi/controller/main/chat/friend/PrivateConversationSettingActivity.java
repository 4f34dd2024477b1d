/*
 * Settings screen for one private conversation, looked up from the "target_id" extra with
 * conversation type 0. onCreate stores the result in the conversation field, sets the pin switch
 * from its top status, and wires the back, pin, clear and profile controls. The pin and clear
 * paths re-read that field and skip the IM client when it is null. Clearing goes through a
 * confirmation dialog. Its cancel-side button is relabelled as the clear button and performs the
 * clear, setting result 10004. Its confirm side only dismisses.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;

import unnamed.ActivityPrivateConversationSettingBinding;
import unnamed.BaseBindingActivity;
import unnamed.ClickInvoker;
import unnamed.ClickFilter;
import unnamed.ClickInvoker;
import unnamed.EmoticonData;
import unnamed.ImClient;
import unnamed.ProfileNavigator;
import unnamed.ToastHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivateConversationSettingActivity extends BaseBindingActivity {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Built through BindingInitializer on the first getValue. NONE mode does no locking, so access
     * is expected to stay on one thread.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInitializer(this));
    /**
     * Null when no conversation matches the target id. It is assigned only in onCreate.
     */
    public DPConversation conversation;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static bridge that the clear button's anonymous listener calls to reach the instance method.
     */
    public static final void onClearClicked(PrivateConversationSettingActivity activity) {
        activity.showClearConversationDialog();
    }

    public final void showClearConversationDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this).setStyle(1);
        // The cancel listener carries the destructive action here. configCancel relabels that
        // button with chat_clear_button, and the confirm side gets DismissAction.
        CommonDialog.Builder.content$default(builder, 2, getString(R.string.chat_clear_conversation_dialog), null, 4, null).setCancelListener(new Function1() {
            public Object invoke(Object obj) {
                invoke((Dialog) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Dialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "it");
                ImClient manager = ImClient.INSTANCE;
                DPConversation current = getConversation();
                // If there is no conversation, the dialog just closes: nothing is cleared, no
                // result is set and no toast is shown.
                if (current == null) {
                    dialog.dismiss();
                    return;
                }
                int convType = current.getConvType();
                DPConversation current2 = getConversation();
                Intrinsics.checkNotNull(current2);
                // Clears by the stored conversation's own type and target id. The Boolean flag is
                // passed to the IM client as given.
                manager.clearConversation(convType, current2.getTargetId(), Boolean.FALSE);
                // The caller receives 10004 only on this path, after a clear was actually
                // requested.
                setResult(10004);
                ToastHelper.INSTANCE.show(getString(R.string.chat_clear_success));
                dialog.dismiss();
            }
        }).configCancel(new Function1() {
            public Object invoke(Object obj) {
                configCancel((EmoticonData) obj);
                return Unit.INSTANCE;
            }

            public final void configCancel(EmoticonData config) {
                Intrinsics.checkNotNullParameter(config, "it");
                config.setText(getString(R.string.chat_clear_button));
            }
        }).setConfirmListener(DismissAction.INSTANCE).build().show();
    }

    /**
     * Read by the anonymous listeners each time they run, so they never hold a stale copy.
     */
    public final DPConversation getConversation() {
        return this.conversation;
    }

    /**
     * Serves the base class from the same lazy instance, so the views are inflated once.
     */
    @Override
    public ActivityPrivateConversationSettingBinding getMBinding() {
        return getBinding();
    }

    public ActivityPrivateConversationSettingBinding getBinding() {
        return (ActivityPrivateConversationSettingBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null. It is passed as is to the lookup and later to the profile navigator.
        String stringExtra = getIntent().getStringExtra("target_id");
        this.conversation = ImClient.INSTANCE.getConversation(stringExtra, 0);
        if (this.conversation != null) {
            SwitchCompat switchTop = getBinding().switchTop;
            Intrinsics.checkNotNullExpressionValue(switchTop, "mBinding.switchTop");
            DPConversation current = this.conversation;
            Intrinsics.checkNotNull(current);
            boolean isTop = true;
            // Only top status 1 counts as pinned. For example, status 0 or 2 leaves the switch
            // off.
            if (current.getTopStatus() != 1) {
                isTop = false;
            }
            switchTop.setChecked(isTop);
        } else {
            SwitchCompat switchTop = getBinding().switchTop;
            Intrinsics.checkNotNullExpressionValue(switchTop, "mBinding.switchTop");
            switchTop.setChecked(false);
        }
        // Lets the base activity offset the back icon and title for the status bar.
        fitStatusBarViews(CollectionsKt.arrayListOf(new View[]{getBinding().ivBack, getBinding().tvTitle}));
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The page closes only when ClickInvoker.onClick returns false.
                if (!ClickInvoker.onClick(view)) {
                    finishPage();
                }
            }
        });
        // Registered after the initial setChecked calls, so setting the starting state does not
        // send a pin request.
        getBinding().switchTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (getConversation() != null) {
                    ImClient manager = ImClient.INSTANCE;
                    DPConversation current = getConversation();
                    Intrinsics.checkNotNull(current);
                    int convType = current.getConvType();
                    DPConversation current2 = getConversation();
                    Intrinsics.checkNotNull(current2);
                    String targetId = current2.getTargetId();
                    DPConversation current3 = getConversation();
                    Intrinsics.checkNotNull(current3);
                    // The requested pin state is the inverse of the stored top status, not
                    // isChecked. A stored status of 1 sends false; any other value sends true.
                    manager.setConversationTop(convType, targetId, current3.getTopStatus() != 1);
                }
            }
        });
        getBinding().btnClearChat.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The click also needs ClickFilter.isFastClick to be false, so a rapid repeat tap
                // does not open a second dialog.
                if (!ClickInvoker.onClick(view) && !ClickFilter.isFastClick()) {
                    PrivateConversationSettingActivity.onClearClicked(PrivateConversationSettingActivity.this);
                }
            }
        });
        getBinding().btnUserPage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!ClickInvoker.onClick(view)) {
                    // Uses the raw extra, so the profile still opens when no conversation was
                    // found.
                    ProfileNavigator.openProfile(PrivateConversationSettingActivity.this, stringExtra);
                }
            }
        });
    }
}

/*
 * Shows the chat settings page, where the clear button wipes chat data after a confirmation. The
 * view binding is created lazily on the first getBinding call, and onCreate uses it to pass the
 * back button, header and title to fitStatusBarViews and to wire the back and clear buttons. The
 * clear dialog's confirm action clears all IM client data, sets result 10004, shows a message and
 * dismisses the dialog; cancel only dismisses it.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.R;

import kotlin.jvm.functions.Function1;
import unnamed.BaseBindingActivity;
import unnamed.ChatSettingBinding;
import unnamed.ClickInvoker;
import unnamed.EmoticonData;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import unnamed.ImClient;
import unnamed.ToastHelper;
import kotlin.Unit;

@Route(path = "/chs/ChatSettingActivity")
public final class ChatSettingActivity extends BaseBindingActivity {
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the binding must first be read from a single
     * thread, here the main thread in onCreate.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ChatSettingBindingFactory(this));

    public final void showClearConversationDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this).setStyle(1);
        String content = getString(R.string.i0);
        final class ConfirmButtonConfig extends Lambda implements Function1 {
            public ConfirmButtonConfig() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                setDialogTitle((EmoticonData) o);
                return Unit.INSTANCE;
            }

            public final void setDialogTitle(EmoticonData emoticonData) {
                emoticonData.setText(ChatSettingActivity.this.getString(R.string.K6));
            }
        }
        final class ConfirmClearAction extends Lambda implements Function1 {
            public ConfirmClearAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                confirmClear((Dialog) o);
                return Unit.INSTANCE;
            }

            /**
             * setResult does not finish the activity; the code is delivered whenever the activity
             * later finishes.
             */
            public final void confirmClear(Dialog dialog) {
                ImClient.INSTANCE.clearAllData();
                ChatSettingActivity.this.setResult(10004);
                ToastHelper.INSTANCE.showMessage(ChatSettingActivity.this.getString(R.string.M0));
                dialog.dismiss();
            }
        }
        // Mask 4 leaves the third content argument at its default value
        CommonDialog.Builder.content$default(builder, 2, content, null, 4, null).setConfirmListener(new ConfirmClearAction()).configConfirm(new ConfirmButtonConfig()).setCancelListener(DismissDialogAction.INSTANCE).build().show();
    }

    @Override
    public ChatSettingBinding getMBinding() {
        // Gives the base class the same lazy binding, so base class and subclass share one
        // inflated layout.
        return getBinding();
    }

    public ChatSettingBinding getBinding() {
        return (ChatSettingBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This first getBinding call inflates the layout; later calls return the cached binding.
        fitStatusBarViews(CollectionsKt.listOf(new View[]{getBinding().backButton, getBinding().headerView, getBinding().titleView}));
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ChatSettingActivity.this.finishPage();
            }
        });
        getBinding().clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ChatSettingActivity.this.showClearConversationDialog();
            }
        });
    }
}

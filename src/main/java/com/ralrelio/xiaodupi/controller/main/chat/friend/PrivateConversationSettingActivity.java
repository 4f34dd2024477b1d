package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.R$string;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;

import unnamed.ActivityPrivateConversationSettingBinding;
import unnamed.BaseActivity2;
import unnamed.ClickFilter;
import unnamed.ClickUtils;
import unnamed.DialogButtonConfig;
import unnamed.MessageSyncManager;
import unnamed.ProfileNavigator;
import unnamed.ToastHelper;
import unnamed.ec3;
import unnamed.eg3;
import unnamed.fb3;
import unnamed.gf3;
import unnamed.hb3;
import unnamed.ib3;
import unnamed.qb3;
import unnamed.yf3;

/**
 * Settings screen for one private conversation, found by the "target_id" extra. It lets the user
 * pin the conversation, clear its messages or open the other user's page.
 */
public final class PrivateConversationSettingActivity extends BaseActivity2 {
    public static final Companion COMPANION = new Companion(null);
    public final fb3 binding$delegate = hb3.a(ib3.NONE, new BindingInitializer(this));
    public DPConversation conversation;

    public static final class Companion {
        public Companion() {
        }

        public Companion(yf3 defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static entry point used by the clear button's listener. It only forwards to
     * showClearConversationDialog.
     */
    public static final void onClearClicked(PrivateConversationSettingActivity activity) {
        activity.showClearConversationDialog();
    }

    /**
     * The cancel slot carries the destructive action. Its listener clears the messages and its
     * button is relabelled chat_clear_button, while the confirm listener only dismisses.
     */
    public final void showClearConversationDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this).setStyle(1);
        CommonDialog.Builder.setContentText$default(builder, 2, getString(R$string.chat_clear_conversation_dialog), null, 4, null).setCancelListener(new gf3() {
            public Object invoke(Object obj) {
                invoke((Dialog) obj);
                return qb3.a;
            }

            public final void invoke(Dialog dialog) {
                eg3.e(dialog, "it");
                MessageSyncManager manager = MessageSyncManager.INSTANCE;
                DPConversation current = getConversation();
                eg3.c(current);
                int convType = current.getConvType();
                DPConversation current2 = getConversation();
                eg3.c(current2);
                // The messages are cleared by the conversation's own type and target id, so they
                // must be read from the conversation that was found in onCreate.
                manager.clearConversationMessages(convType, current2.getTargetId(), Boolean.FALSE);
                // 10004 is set as the result only on this clear path, so the caller can tell that
                // the history was emptied.
                setResult(10004);
                ToastHelper.INSTANCE.show(getString(R$string.chat_clear_success));
                dialog.dismiss();
            }
        }).configCancel(new gf3() {
            public Object invoke(Object obj) {
                configCancel((DialogButtonConfig) obj);
                return qb3.a;
            }

            public final void configCancel(DialogButtonConfig config) {
                eg3.e(config, "it");
                config.setText(getString(R$string.chat_clear_button));
            }
        }).setConfirmListener(DismissAction.INSTANCE).build().show();
    }

    public final DPConversation getConversation() {
        return this.conversation;
    }

    @Override
    public ActivityPrivateConversationSettingBinding getBinding() {
        return (ActivityPrivateConversationSettingBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a local because the user-page listener below captures the same id, which may be
        // null.
        String stringExtra = getIntent().getStringExtra("target_id");
        // Looked up with type 0. When this returns null, the switch starts off and the switch
        // listener does nothing.
        this.conversation = MessageSyncManager.INSTANCE.findConversation(stringExtra, 0);
        if (this.conversation != null) {
            SwitchCompat switchTop = getBinding().switchTop;
            eg3.d(switchTop, "mBinding.switchTop");
            DPConversation current = this.conversation;
            eg3.c(current);
            // The switch shows pinned only when topStatus is exactly 1. Any other value shows it
            // off.
            boolean isTop = true;
            if (current.getTopStatus() != 1) {
                isTop = false;
            }
            switchTop.setChecked(isTop);
        } else {
            SwitchCompat switchTop = getBinding().switchTop;
            eg3.d(switchTop, "mBinding.switchTop");
            switchTop.setChecked(false);
        }
        registerViews(ec3.c(new View[]{getBinding().ivBack, getBinding().tvTitle}));
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // When ClickUtils.onClick returns true, the click is swallowed.
                if (!ClickUtils.onClick(view)) {
                    onBackClick();
                }
            }
        });
        // The requested state comes from the stored topStatus, not from isChecked. Status 1 asks
        // to unpin and any other status asks to pin.
        getBinding().switchTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (getConversation() != null) {
                    MessageSyncManager manager = MessageSyncManager.INSTANCE;
                    DPConversation current = getConversation();
                    eg3.c(current);
                    int convType = current.getConvType();
                    DPConversation current2 = getConversation();
                    eg3.c(current2);
                    String targetId = current2.getTargetId();
                    DPConversation current3 = getConversation();
                    eg3.c(current3);
                    manager.setConversationTop(convType, targetId, current3.getTopStatus() != 1);
                }
            }
        });
        getBinding().btnClearChat.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The clear button also checks ClickFilter.isFastClick, so a quick repeat tap is
                // dropped instead of opening a second dialog.
                if (!ClickUtils.onClick(view) && !ClickFilter.isFastClick()) {
                    PrivateConversationSettingActivity.onClearClicked(PrivateConversationSettingActivity.this);
                }
            }
        });
        getBinding().btnUserPage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!ClickUtils.onClick(view)) {
                    ProfileNavigator.open(PrivateConversationSettingActivity.this, stringExtra);
                }
            }
        });
    }
}

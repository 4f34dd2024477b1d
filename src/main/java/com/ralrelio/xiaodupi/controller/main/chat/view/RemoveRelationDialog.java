/*
 * Confirmation dialog on dialog_delete_relation whose confirm button runs an optional callback and
 * then closes. Cancel only closes it.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;

import unnamed.AppBaseDialogFragment;

public class RemoveRelationDialog extends AppBaseDialogFragment {

    /**
     * Optional. If it is left null, confirm just dismisses the dialog.
     */
    public ConfirmCallback confirmCallback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_relation;
    }

    @OnClick(R.id.rl_content)
    public void clickRlContent() {
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void clickConfirm() {
        // The callback runs before dismiss, while the dialog is still showing.
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
        dismiss();
    }


    public interface ConfirmCallback {
        void onConfirm();
    }

}

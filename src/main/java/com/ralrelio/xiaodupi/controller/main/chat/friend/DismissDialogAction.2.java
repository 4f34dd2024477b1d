package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;

import unnamed.fg3;
import unnamed.qb3;
import unnamed.ve3;

/**
 * Completion action passed to sendRecommendation. It closes the confirmation dialog once the send
 * reports success or an error.
 */
public final class DismissDialogAction extends fg3 implements ve3 {
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }

    @Override
    public Object invoke() {
        dismiss();
        return qb3.a;
    }
}

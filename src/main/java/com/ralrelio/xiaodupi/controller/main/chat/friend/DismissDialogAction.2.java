package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Completion action passed to sendRecommendation. It closes the confirmation dialog once the send
 * reports success or an error.
 */
public final class DismissDialogAction extends Lambda implements Function0 {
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
        return Unit.INSTANCE;
    }
}

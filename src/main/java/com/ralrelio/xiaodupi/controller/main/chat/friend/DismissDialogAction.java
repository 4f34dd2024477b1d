package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless dialog callback that only dismisses. A single shared INSTANCE serves every dialog.
 * Made with a dialog, it is the other form:
 * Completion action passed to sendRecommendation. It closes the confirmation dialog once the send
 * reports success or an error.
 */
public final class DismissDialogAction extends Lambda implements Function1, Function0 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public final Dialog dialog;

    public DismissDialogAction() {
        super(1);
        this.dialog = null;
    }

    public DismissDialogAction(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        dismissDialog((Dialog) o);
        return Unit.INSTANCE;
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }

    public final void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }
}

package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.VoidResult;

/**
 * Stateless dialog callback that only dismisses. A single shared INSTANCE serves every dialog.
 */
public final class DismissDialogAction extends Lambda implements Function1 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        dismissDialog((Dialog) o);
        return VoidResult.INSTANCE;
    }

    public final void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }
}

package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;

import unnamed.eg3;
import unnamed.fg3;
import unnamed.gf3;
import unnamed.qb3;

/**
 * Shared, stateless confirm listener for the clear dialog. It closes the dialog without touching
 * the conversation.
 */
public final class DismissAction extends fg3 implements gf3 {
    public static final DismissAction INSTANCE = new DismissAction();

    public DismissAction() {
        super(1);
    }

    public final void dismissDialog(Dialog dialog) {
        eg3.e(dialog, "it");
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object obj) {
        dismissDialog((Dialog) obj);
        return qb3.a;
    }
}

package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;

import unnamed.Action1;
import unnamed.KotlinLambda;
import unnamed.VoidResult;

/**
 * Stateless dialog callback that only dismisses. A single shared INSTANCE serves every dialog.
 */
public final class DismissDialogAction extends KotlinLambda implements Action1 {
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

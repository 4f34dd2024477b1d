/*
 * Stateless dialog callback that only dismisses the dialog it is given. The clear-conversation
 * dialog uses the shared INSTANCE as its confirm listener, so the confirm button there closes the
 * dialog without doing anything else.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DismissAction extends Lambda implements Function1 {
    public static final DismissAction INSTANCE = new DismissAction();

    public DismissAction() {
        super(1);
    }

    public final void dismissDialog(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object obj) {
        dismissDialog((Dialog) obj);
        return Unit.INSTANCE;
    }
}

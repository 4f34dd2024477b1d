/*
 * Runs when the recall dialog's confirm button is pressed: transform receives the dialog, and
 * onConfirm sends a delete request for the item kept by RecallDialogConfig, handing the dialog to
 * RecallDeleteObserver so it can close it once the server succeeds.
 */
package com.ralrelio.xiaodupi.controller.main.chat;

import android.app.Dialog;

import java.util.HashMap;
import java.util.Map;

import unnamed.ChsApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ApiServiceProvider;
import unnamed.RxRequestKt;
import unnamed.Transformer;
import kotlin.Unit;

public final class RecallConfirmHandler extends Lambda implements Transformer {

    public final RecallDialogConfig config;

    public RecallConfirmHandler(RecallDialogConfig config) {
        super(1);
        this.config = config;
    }

    @Override
    public Object transform(Object o) {
        onConfirm((Dialog) o);
        return Unit.INSTANCE;
    }

    public final void onConfirm(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Only items of type 4, as set by loadRecallList, are deleted; for any other type this
        // method neither sends a request nor dismisses the dialog.
        if (this.config.model.getItemType() == 4) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", this.config.model.getRecallId());
            RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).delFriendRecall(params), this.config.activity, new RecallDeleteObserver(this, dialog));
        }
    }
}

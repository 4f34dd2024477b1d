/*
 * Handles a successful recall deletion: it announces the removed recall id on the default
 * EventBus, takes the item out of the list activity's adapter and closes the confirmation dialog.
 */
package com.ralrelio.xiaodupi.controller.main.chat;

import android.app.Dialog;

import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.model.event.DeleteRecallFriend;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class RecallDeleteObserver extends BaseResponseObserver<JSONObject> {

    public final RecallConfirmHandler handler;

    public final Dialog dialog;

    public RecallDeleteObserver(RecallConfirmHandler handler, Dialog dialog) {
        super();
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(JSONObject data) {
        Intrinsics.checkNotNullParameter(data, "data");
        EventBus.getDefault().post(new DeleteRecallFriend(handler.config.model.getRecallId()));
        // The model is the same instance that onAvatarClick received, so the adapter can locate it
        // in its data.
        handler.config.activity.adapter.remove(handler.config.model);
        dialog.dismiss();
    }
}

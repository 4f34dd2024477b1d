package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;

import unnamed.eg3;
import unnamed.fg3;
import unnamed.gf3;
import unnamed.qb3;

/**
 * Confirm-button listener. It sends the recommendation for the model held by config and passes a
 * dismisser, so the dialog closes only when the send reports back.
 */
public final class ConfirmSendAction extends fg3 implements gf3 {
    public final RecommendDialogConfig config;

    public ConfirmSendAction(RecommendDialogConfig recommendDialogConfig) {
        super(1);
        this.config = recommendDialogConfig;
    }

    public final void confirmSend(Dialog dialog) {
        eg3.e(dialog, "dialog");
        RecommendFriendActivity.sendRecommendationFor(this.config.activity, this.config.model, new DismissDialogAction(dialog));
    }

    @Override
    public Object invoke(Object obj) {
        confirmSend((Dialog) obj);
        return qb3.a;
    }
}

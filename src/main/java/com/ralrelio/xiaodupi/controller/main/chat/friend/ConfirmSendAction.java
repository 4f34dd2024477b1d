/*
 * Click handler for the confirm button of the recommend-friend dialog. It passes the dialog,
 * wrapped in a DismissDialogAction, to the activity and friend model held by its
 * RecommendDialogConfig. sendRecommendation runs that action from whichever send callback fires.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConfirmSendAction extends Lambda implements Function1 {
    public final RecommendDialogConfig config;

    public ConfirmSendAction(RecommendDialogConfig recommendDialogConfig) {
        super(1);
        this.config = recommendDialogConfig;
    }

    public final void confirmSend(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        RecommendFriendActivity.sendRecommendationFor(this.config.activity, this.config.model, new DismissDialogAction(dialog));
    }

    @Override
    public Object invoke(Object obj) {
        confirmSend((Dialog) obj);
        return Unit.INSTANCE;
    }
}

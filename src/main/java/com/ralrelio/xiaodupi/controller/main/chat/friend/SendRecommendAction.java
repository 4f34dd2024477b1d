/*
 * Runs when the recommend button is clicked: it receives the dialog and asks the configurator's
 * activity to send a recommendation message for the configurator's model. It passes along a
 * DismissAction bound to that dialog, so the activity can close the dialog by invoking it. The
 * dialog is not dismissed here directly.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import kotlin.Unit;

public final class SendRecommendAction extends Lambda implements Function1 {
    public final RecommendDialogConfigurator configurator;

    public SendRecommendAction(RecommendDialogConfigurator recommendDialogConfigurator) {
        super(1);
        this.configurator = recommendDialogConfigurator;
    }

    public final void send(Dialog dialog) {
        // A null dialog throws here, before any message is sent.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        RecommendDialogConfigurator recommendDialogConfigurator = this.configurator;
        // The activity and model come from the configurator that created this action, so every
        // click sends for the same model.
        RecommendFriendActivity.access$sendRecommendMessage(recommendDialogConfigurator.activity, recommendDialogConfigurator.model, new DismissAction(dialog));
    }

    @Override
    public Object invoke(Object o) {
        send((Dialog) o);
        return Unit.INSTANCE;
    }

    public static final class DismissAction extends Lambda implements ResultSupplier {
        public final Dialog dialog;

        public DismissAction(Dialog dialog) {
            // Arity 0, because invoke takes no arguments.
            super(0);
            this.dialog = dialog;
        }

        @Override
        public Object invoke() {
            dismissDialog();
            return Unit.INSTANCE;
        }

        public final void dismissDialog() {
            this.dialog.dismiss();
        }
    }
}

/*
 * Confirm-button action for the emoji purchase dialog. It starts the purchase through
 * EmojiPurchaser.buy with the stored context, emoji and listener, then dismisses the dialog.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;

import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

public final class ConfirmDialogAction extends Lambda implements Function1 {
    public final Context context;
    public final EmojiInfo info;
    public final Function1 listener;

    public ConfirmDialogAction(Context $context, EmojiInfo $info, Function1 $listener) {
        super(1);
        this.context = $context;
        this.info = $info;
        this.listener = $listener;
    }

    public final void onConfirm(Dialog dialog) {
        // A null dialog throws here, before any purchase is started.
        Intrinsics.checkNotNullParameter(dialog, "it");
        EmojiPurchaser.buy(EmojiPurchaser.instance, this.context, this.info, this.listener);
        // The dialog is dismissed as soon as buy returns, without waiting for the observer's
        // onSuccess.
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object o) {
        onConfirm((Dialog) o);
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

/**
 * Confirm callback of the purchase dialog that starts the purchase and then closes the dialog.
 */
public final class ConfirmDialogAction extends x93 implements z83 {
    public final Context context;
    public final EmojiInfo info;
    public final z83 listener;

    public ConfirmDialogAction(Context $context, EmojiInfo $info, z83 $listener) {
        super(1);
        this.context = $context;
        this.info = $info;
        this.listener = $listener;
    }

    public final void onConfirm(Dialog dialog) {
        w93.e(dialog, "it");
        EmojiPurchaser.buy(EmojiPurchaser.instance, this.context, this.info, this.listener);
        dialog.dismiss();
    }

    @Override
    public Object e(Object o) {
        // The argument must be the dialog; any other type fails the cast.
        onConfirm((Dialog) o);
        return k53.a;
    }
}

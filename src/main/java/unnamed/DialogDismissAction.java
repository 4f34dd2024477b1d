/*
 * Adapts a confirm callback to Transformer: transform casts its argument to a Dialog, passes it
 * with the callback to ShareDialogs.onConfirmClicked and returns null.
 */
package unnamed;

import android.app.Dialog;

public final class DialogDismissAction implements Transformer {
    public final ShareDialogs.ConfirmCallback callback;

    public DialogDismissAction(ShareDialogs.ConfirmCallback confirmCallback) {
        this.callback = confirmCallback;
    }

    @Override
    public final Object transform(Object dialog) {
        ShareDialogs.onConfirmClicked(this.callback, (Dialog) dialog);
        return null;
    }
}

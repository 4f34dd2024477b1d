package unnamed;

import android.app.Dialog;

/**
 * Adapts an ActionCallback to Transformer for a dialog's cancel listener. The argument must be a
 * Dialog, and the result is always null.
 */
public final class DialogCancelAction implements Transformer {
    public final ShareDialogs.ActionCallback callback;

    public DialogCancelAction(ShareDialogs.ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    @Override
    public final Object transform(Object dialog) {
        ShareDialogs.onCancelClicked(this.callback, (Dialog) dialog);
        return null;
    }
}

/*
 * Adapts a ShareDialogs.ConfirmCallback to the Transformer interface: transform casts its argument
 * to a Dialog and passes it, with the stored callback, to ShareDialogs.onConfirmButtonClicked.
 */
package unnamed;

import android.app.Dialog;

public final class DialogDismissCallback implements Transformer {
    public final ShareDialogs.ConfirmCallback listener;

    public DialogDismissCallback(final ShareDialogs.ConfirmCallback listener) {
        this.listener = listener;
    }

    @Override
    public final Object transform(Object dialog) {
        // Throws ClassCastException if the argument is not a Dialog.
        ShareDialogs.onConfirmButtonClicked(listener, (Dialog) dialog);
        // Always returns null. The work is done through ShareDialogs.onConfirmButtonClicked.
        return null;
    }
}

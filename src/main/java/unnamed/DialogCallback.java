/*
 * Adapts a share confirm callback to Transformer: transform casts its argument to a Dialog, passes
 * both to ShareDialogs.onSingleConfirmClicked and returns null.
 */
package unnamed;

import android.app.Dialog;

public final class DialogCallback implements Transformer {
    public final ShareDialogs.ConfirmCallback dialogCallback;

    public DialogCallback(ShareDialogs.ConfirmCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final Object transform(Object dialog) {
        ShareDialogs.onSingleConfirmClicked(dialogCallback, (Dialog) dialog);
        return null;
    }
}

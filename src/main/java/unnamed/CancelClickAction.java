package unnamed;

import android.app.Dialog;

/**
 * Adapts a cancel callback to Transformer for a button's click. The argument must be a Dialog or
 * the cast throws.
 */
public final class CancelClickAction implements Transformer {
    public final ShareDialogs.ActionCallback listener;

    public CancelClickAction(final ShareDialogs.ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final Object transform(Object dialog) {
        ShareDialogs.onCancelButtonClicked(listener, (Dialog) dialog);
        return null;
    }
}

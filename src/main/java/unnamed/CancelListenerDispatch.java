package unnamed;

/**
 * Adapts a label and callback into a Transformer for setupCancelButton.
 */
public final class CancelListenerDispatch implements Transformer {
    public final String label;
    public final ShareDialogs.ActionCallback callback;

    public CancelListenerDispatch(String label, ShareDialogs.ActionCallback callback) {
        this.label = label;
        this.callback = callback;
    }

    /**
     * The input must be an EmoticonData or the cast throws. The result is always null.
     */
    @Override
    public final Object transform(Object emoticonData) {
        ShareDialogs.setupCancelButton(this.label, this.callback, (EmoticonData) emoticonData);
        return null;
    }
}

package unnamed;

/**
 * Adapts a label and callback into a Transformer for setupConfirmButton.
 */
public final class ListenerDispatch implements Transformer {

    public final String label;

    public final ShareDialogs.ConfirmCallback callback;

    public ListenerDispatch(String label, ShareDialogs.ConfirmCallback callback) {
        this.label = label;
        this.callback = callback;
    }

    /**
     * The input must be an EmoticonData or the cast throws. The result is always null.
     */
    @Override
    public final Object transform(Object emoticonData) {
        ShareDialogs.setupConfirmButton(this.label, this.callback, (EmoticonData) emoticonData);
        return null;
    }
}
